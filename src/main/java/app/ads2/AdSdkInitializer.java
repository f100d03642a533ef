/*
 * Starts the interstitial manager for an activity with the interstitial config from
 * StringConstants and a new AdFactory.
 */
package app.ads2;

import android.app.Activity;

import app.ads.AdFactory;
import com.zaldetec.go.sliding.StringConstants;
import interstitial.InterstitialAdManager;

public class AdSdkInitializer {

    public static void init(Activity activity) {
        InterstitialAdManager.init(activity, StringConstants.interstitialAdConfig, new AdFactory());
    }
}
