/*
 * Sets up the view-ad manager and routes its ad lifecycle callbacks to verbose logging and event
 * recording. When the class is first initialized, a static block copies view-ad entries from five
 * constant lookup tables into the three maps declared here and into two maps held by
 * DeviceHelper.bootstrapTables. init installs an AdProvider, initializes AdManager with the config
 * and extras constants, and then registers one listener. Shown, displayed and loaded callbacks
 * both log and record an event, while clicked, rendered and closed callbacks only log.
 */
package app.ads2;

import android.content.Context;
import android.view.View;

import app.ads.AdProvider;
import app.ads.EventLogger;
import viewads.AdInfo;
import viewads.AdListener2;
import viewads.AdManager;
import app.codec.StringDecoder;
import com.zaldetec.go.sliding.DeviceHelper;
import com.zaldetec.go.sliding.StringConstants;
import app.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告初始化
 */
public class AdBootstrap {
    /**
     * Public and mutable shared maps, filled once during class initialization, so any caller can
     * change their contents after that.
     */
    public static Map<String, String> primaryTable = new HashMap<>();
    public static Map<String, String> secondaryTable = new HashMap<>();
    public static Map<String, String> tertiaryTable = new HashMap<>();
    public static String EMPTY = StringDecoder.decode(new byte[]{}, "");

    static {
        // Runs once, before init or any static field can be used, so the tables are filled by
        // then; putAll keeps the source's value when a key already exists in a target map.
        primaryTable.putAll(StringConstants.LookupTableFive.viewAdEntries);
        // These two copies fill maps owned by DeviceHelper rather than by this class, so other
        // code that reads them depends on this class having been initialized.
        DeviceHelper.bootstrapTables.mainTable.putAll(StringConstants.LookupTableThree.viewAdEntries);
        DeviceHelper.bootstrapTables.extraTable.putAll(StringConstants.LookupTableFour.viewAdEntries);
        secondaryTable.putAll(StringConstants.LookupTableTwo.viewAdEntries);
        tertiaryTable.putAll(StringConstants.LookupTableOne.viewAdEntries);
    }

    public static void init(Context context) {
        // The provider is set before AdManager.init, and the listener is registered last.
        AdManager.setProvider(new AdProvider());
        AdManager.init(context, StringConstants.viewAdConfig, StringConstants.viewAdExtras);
        AdManager.setListener(new AdListener2() {
            @Override
            public void onAdShown(View view, AdInfo adInfo) {
                // Each callback logs first and then, here, records an event built from the ad's
                // platform, placement, id and source.
                Logger.logVerboseWithTag(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                // the second argument depends on whether the ad is native
                EventLogger.logEvent(adInfo.getPlatform(), (adInfo.isNative() ? StringDecoder.decode(new byte[]{}, "") : StringDecoder.decode(new byte[]{}, "")), adInfo.getPlacement(), adInfo.getAdId(), StringDecoder.decode(new byte[]{}, ""), adInfo.getSource());
            }

            @Override
            public void onAdClicked(View view, AdInfo adInfo) {
                Logger.logVerboseWithTag(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdRendered(View view, AdInfo adInfo, Object o, String s) {
                Logger.logVerboseWithTag(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdDisplayed(View view, AdInfo adInfo) {
                Logger.logVerboseWithTag(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                // This records the same event fields as onAdShown, so an ad that triggers both
                // callbacks is recorded twice.
                EventLogger.logEvent(adInfo.getPlatform(), (adInfo.isNative() ? StringDecoder.decode(new byte[]{}, "") : StringDecoder.decode(new byte[]{}, "")), adInfo.getPlacement(), adInfo.getAdId(), StringDecoder.decode(new byte[]{}, ""), adInfo.getSource());
            }

            @Override
            public void onAdClosed(View view, AdInfo adInfo) {
                Logger.logVerboseWithTag(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdLoaded(View view, AdInfo adInfo) {
                // The log message puts the platform, placement and source between fixed decoded
                // pieces.
                Logger.logVerboseWithTag(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + adInfo.getPlatform() + StringDecoder.decode(new byte[]{}, "") + adInfo.getPlacement() + StringDecoder.decode(new byte[]{}, "") + adInfo.getSource());
                EventLogger.logEvent(adInfo.getPlatform(), (adInfo.isNative() ? StringDecoder.decode(new byte[]{}, "") : StringDecoder.decode(new byte[]{}, "")), adInfo.getPlacement(), adInfo.getAdId(), StringDecoder.decode(new byte[]{}, ""), adInfo.getSource());
            }
        });
    }
}
