/*
 * Drives the IronSource offerwall for one activity: initIronSource sets App.UID as the user id,
 * initializes the offerwall unit with the configured app key and installs a listener, and
 * showIronSourceOffers opens the wall when one is available. The inherited loading indicator is
 * shown just before opening and hidden by that listener, so initialization should come first.
 */
package app.offerwall;

import android.app.Activity;
import android.util.Log;

import com.zaldetec.go.sliding.App;
import com.zaldetec.go.sliding.ServerConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

import app.ads.BaseAdProvider;
import app.codec.StringDecoder;

public class IronSourceOfferwall extends BaseAdProvider {

    public IronSourceOfferwall(Activity activity) {
        super(activity);
    }

    public void initIronSource(){
        Log.d(StringDecoder.decode(new byte[]{}, ""),  StringDecoder.decode(new byte[]{}, "")  +  App.UID);
        //init ironsource
        IronSource.setUserId(App.UID);
        IronSource.init(activity, ServerConfig.ironSourceAppKey, IronSource.AD_UNIT.OFFERWALL);
        IronSource.setOfferwallListener(new OfferwallListener() {
            @Override
            public void onOfferwallAvailable(boolean b) {
                Log.d(StringDecoder.decode(new byte[]{}, ""),  StringDecoder.decode(new byte[]{}, "")  +  b);
            }

            @Override
            public void onOfferwallOpened() {
                // Opening, failing to show and closing each end a show attempt, so each one hides
                // the indicator shown in showIronSourceOffers.
                hideLoading();
            }

            @Override
            public void onOfferwallShowFailed(IronSourceError ironSourceError) {
                Log.d(StringDecoder.decode(new byte[]{}, ""),  StringDecoder.decode(new byte[]{}, "")  +  ironSourceError.getErrorMessage());
                hideLoading();
            }

            @Override
            public boolean onOfferwallAdCredited(int i, int i1, boolean b) {
                // Credit events are not handled here; every credit callback returns false.
                return false;
            }

            @Override
            public void onGetOfferwallCreditsFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onOfferwallClosed() {
                hideLoading();
            }
        });
    }

    public void showIronSourceOffers(){
        // When no wall is available the call does nothing, so no indicator is shown without a
        // listener event to hide it.
        if(IronSource.isOfferwallAvailable()){
            showLoading();
            IronSource.showOfferwall();
        }
    }
}
