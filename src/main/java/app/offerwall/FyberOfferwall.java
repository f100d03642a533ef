/*
 * Starts the Fyber offer wall for the current user and shows it on request, with a loading dialog
 * covering the wait. startFyber passes the app id, the token and App.UID, and registers a listener
 * that dismisses the dialog when the wall opens, fails or closes. The dialog that showFyberOffers
 * raises is dismissed only by that listener.
 */
package app.offerwall;

import android.app.Activity;
import android.util.Log;

import com.zaldetec.go.sliding.App;
import com.zaldetec.go.sliding.ServerConfig;
import com.fyber.Fyber;
import com.fyber.OfferWallListener;

import app.ads.BaseAdProvider;
import app.codec.StringDecoder;

public class FyberOfferwall extends BaseAdProvider {

    public FyberOfferwall(Activity activity) {
        super(activity);
    }

    public void startFyber(){
        // App.UID is read at this moment, so the value it holds now is the one Fyber receives.
        Log.d(StringDecoder.decode(new byte[]{}, ""),  StringDecoder.decode(new byte[]{}, "")  +  App.UID);
        Fyber.start(activity, ServerConfig.fyberAppId, ServerConfig.fyberSecurityToken, App.UID, new OfferWallListener() {
            @Override
            public void onOfferWallAvailable(boolean b) {
                Log.d(StringDecoder.decode(new byte[]{}, ""),  StringDecoder.decode(new byte[]{}, "")  +  b);
            }

            @Override
            public void onOfferWallOpened() {
                hideLoading();
            }

            @Override
            public void onOfferWallFailed(String message) {
                Log.d(StringDecoder.decode(new byte[]{}, ""),  StringDecoder.decode(new byte[]{}, "")  +  message);
                hideLoading();
            }

            @Override
            public void onOfferWallClosed() {
                hideLoading();
            }
        });
    }

    public void showFyberOffers(){
        // While the wall is not available nothing happens, and no dialog appears.
        if(Fyber.isOfferWallAvailable()){
            showLoading();
            Fyber.showOfferWall();
        }
    }
}
