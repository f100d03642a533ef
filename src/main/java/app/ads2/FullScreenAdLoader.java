/*
 * Configures the full-screen ad loader, routes its lifecycle callbacks to logging and event
 * recording, and then requests one ad. A static block copies full-screen entries from the same
 * five constant lookup tables into the three maps declared here and into
 * DeviceHelper.fullScreenTables. init initializes AdLoader with the full-screen config, sets an
 * ActivityAdFactory, registers the listener, and only then calls load for PLACEMENT. Because of
 * that order, the listener is already in place when load results arrive. Loaded, clicked,
 * downloaded and video-completed callbacks record an event, while shown, failed and closed
 * callbacks only log.
 */
package app.ads2;

import android.app.Activity;

import app.ads.ActivityAdFactory;
import app.ads.EventLogger;
import app.codec.StringDecoder;
import com.zaldetec.go.sliding.DeviceHelper;
import com.zaldetec.go.sliding.StringConstants;
import fullscreen.AdInstance;
import fullscreen.AdLoadListener;
import fullscreen.AdLoader;
import app.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 插屏广告加载
 */
public class FullScreenAdLoader {
    /**
     * Shared mutable maps, filled once during class initialization in the same way as the view-ad
     * tables.
     */
    public static Map<String, String> primaryTable = new HashMap<>();
    public static Map<String, String> secondaryTable = new HashMap<>();
    public static Map<String, String> tertiaryTable = new HashMap<>();
    public static String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Decoded once when the class loads; init passes it to AdLoader.load as the placement to
     * request.
     */
    public static String PLACEMENT = StringDecoder.decode(new byte[]{}, "");

    static {
        primaryTable.putAll(StringConstants.LookupTableFive.fullScreenEntries);
        // These writes fill maps owned by DeviceHelper, so other readers depend on this class
        // having been initialized.
        DeviceHelper.fullScreenTables.mainTable.putAll(StringConstants.LookupTableThree.fullScreenEntries);
        DeviceHelper.fullScreenTables.extraTable.putAll(StringConstants.LookupTableFour.fullScreenEntries);
        secondaryTable.putAll(StringConstants.LookupTableTwo.fullScreenEntries);
        tertiaryTable.putAll(StringConstants.LookupTableOne.fullScreenEntries);
    }

    /**
     * 加载插屏广告
     */
    public static void init(Activity activity) {

        // The loader is initialized before the factory and listener are set, and load at the end
        // comes after both.
        AdLoader.init(activity, StringConstants.fullScreenAdConfig);
        AdLoader.setAdFactory(new ActivityAdFactory());
        AdLoader.setListener(new AdLoadListener() {
            @Override
            public void onAdLoaded(AdInstance adInstance) {
                // The ad id is read from the public adId field, while the unit id comes from a
                // getter.
                Logger.logVerboseWithTag(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + adInstance.adId + StringDecoder.decode(new byte[]{}, "") + adInstance.getUnitId());
                EventLogger.logEvent(adInstance.getPlatform(), StringDecoder.decode(new byte[]{}, ""), adInstance.getPlacement(), adInstance.adId, StringDecoder.decode(new byte[]{}, ""), adInstance.getSource());
            }

            @Override
            public void onAdShown(AdInstance adInstance) {
                Logger.logVerboseWithTag(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdFailed(AdInstance adInstance, int i, String s) {
                // Only logs here; the error code and message are neither put into the log text nor
                // recorded as an event.
                Logger.logVerboseWithTag(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }

            @Override
            public void onAdClicked(AdInstance adInstance) {
                // Unlike the other callbacks, the click message carries the platform, placement
                // and source instead of the ad and unit ids.
                Logger.logVerboseWithTag(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + adInstance.getPlatform() + StringDecoder.decode(new byte[]{}, "") + adInstance.getPlacement() + StringDecoder.decode(new byte[]{}, "") + adInstance.getSource());
                EventLogger.logEvent(adInstance.getPlatform(), StringDecoder.decode(new byte[]{}, ""), adInstance.getPlacement(), adInstance.adId, StringDecoder.decode(new byte[]{}, ""), adInstance.getSource());
            }

            @Override
            public void onAdDownloaded(AdInstance adInstance) {
                Logger.logVerboseWithTag(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + adInstance.adId + StringDecoder.decode(new byte[]{}, "") + adInstance.getUnitId());
                // This records the same fields as the loaded and clicked events.
                EventLogger.logEvent(adInstance.getPlatform(), StringDecoder.decode(new byte[]{}, ""), adInstance.getPlacement(), adInstance.adId, StringDecoder.decode(new byte[]{}, ""), adInstance.getSource());
            }

            @Override
            public void onVideoCompleted(AdInstance adInstance) {
                Logger.logVerboseWithTag(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + adInstance.adId + StringDecoder.decode(new byte[]{}, "") + adInstance.getUnitId());
                // A completed video is recorded in the same form as the other events.
                EventLogger.logEvent(adInstance.getPlatform(), StringDecoder.decode(new byte[]{}, ""), adInstance.getPlacement(), adInstance.adId, StringDecoder.decode(new byte[]{}, ""), adInstance.getSource());
            }

            @Override
            public void onAdClosed(AdInstance adInstance) {
                // Closing only logs, and nothing here requests a new ad after close.
                Logger.logVerboseWithTag(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + adInstance.adId + StringDecoder.decode(new byte[]{}, "") + adInstance.getUnitId());
            }
        });
        // Runs last so that the listener above receives this request's callbacks; each further
        // call to init initializes the loader again and issues another load.
        AdLoader.load(PLACEMENT);
    }
}
