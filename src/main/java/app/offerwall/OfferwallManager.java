/*
 * Facade that builds one IronSource, one Tapjoy and one Fyber provider for the same activity,
 * starts them all through initProviders, and forwards each show call to the matching provider.
 */
package app.offerwall;

import android.app.Activity;
import android.util.Log;

import app.ads.BaseAdProvider;
import app.codec.StringDecoder;

public class OfferwallManager extends BaseAdProvider {
    private IronSourceOfferwall ironSourceOfferwall;
    private TapjoyOfferwall tapjoyOfferwall;
    private FyberOfferwall fyberOfferwall;

    public OfferwallManager(Activity activity) {
        super(activity);
        ironSourceOfferwall = new IronSourceOfferwall(activity);
        tapjoyOfferwall = new TapjoyOfferwall(activity);
        fyberOfferwall = new FyberOfferwall(activity);
    }

    /**
     * Call once before any show method; without it the IronSource and Tapjoy show calls find their
     * SDK not ready and do nothing.
     */
    public void initProviders(){
        if(ironSourceOfferwall != null) ironSourceOfferwall.initIronSource();
        if(tapjoyOfferwall != null) tapjoyOfferwall.connectTapjoy();
        if(fyberOfferwall != null) fyberOfferwall.startFyber();
    }

    public void showIronSource(){
        if(ironSourceOfferwall != null) ironSourceOfferwall.showIronSourceOffers();
    }

    public void showFyber(){
        if(fyberOfferwall != null) fyberOfferwall.showFyberOffers();
    }

    public void showTapjoy(){
        // Logs before and inside the null check, so the log shows whether the Tapjoy provider
        // existed when the request came in.
        Log.d(StringDecoder.decode(new byte[]{}, ""),  StringDecoder.decode(new byte[]{}, ""));
        if(tapjoyOfferwall != null) {
            Log.d(StringDecoder.decode(new byte[]{}, ""),  StringDecoder.decode(new byte[]{}, ""));
            tapjoyOfferwall.showTapjoyOffers();
        }else{
            Log.d(StringDecoder.decode(new byte[]{}, ""),  StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public void onStop(){
    }


}
