/*
 * Connects the Tapjoy SDK for an activity and shows an offerwall placement on request.
 * connectTapjoy passes App.UID in the connect flags with the configured SDK key and only logs the
 * result. showTapjoyOffers checks Tapjoy.isConnected, shows the inherited loading indicator and
 * requests a placement's content. On success it hides the indicator and shows the content; on
 * failure it hides the indicator and logs the error. No state is kept in fields, and each show
 * call builds a fresh placement.
 */
package app.offerwall;

import android.app.Activity;
import android.util.Log;

import com.zaldetec.go.sliding.App;
import com.zaldetec.go.sliding.ServerConfig;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

import app.ads.BaseAdProvider;
import app.codec.StringDecoder;

public class TapjoyOfferwall extends BaseAdProvider {


    public TapjoyOfferwall(Activity activity) {
        super(activity);
    }

    /**
     * The connection result arrives later in the listener, so a show call made right after this
     * may still find isConnected false and do nothing.
     */
    public void connectTapjoy(){
        try {
            // The flags map holds a single entry, App.UID, under a key decoded at runtime.
            Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
            // Connect SDK to Tapjoy
            connectFlags.put(StringDecoder.decode(new byte[]{}, ""), App.UID);
            Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + App.UID);
            Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + App.UID);
            Tapjoy.connect(activity, ServerConfig.tapjoySdkKey, connectFlags, new TJConnectListener() {
                @Override
                public void onConnectSuccess() {
                    Log.d(StringDecoder.decode(new byte[]{}, ""),  StringDecoder.decode(new byte[]{}, "")) ;
                }

                @Override
                public void onConnectFailure() {
                    Log.d(StringDecoder.decode(new byte[]{}, ""),  StringDecoder.decode(new byte[]{}, "")) ;
                }
            });
        }catch (Exception e){
            // Any exception during connect is printed and swallowed, so setup fails quietly and
            // later show calls become no-ops through the isConnected check.
            e.printStackTrace();
        }
    }

    public void showTapjoyOffers(){
        Log.d(StringDecoder.decode(new byte[]{}, ""),  StringDecoder.decode(new byte[]{}, "")  +  Tapjoy.isConnected());
        Log.d(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")  +  Tapjoy.isConnected());
        // Without a connection nothing happens and no indicator is shown, so none is left waiting
        // on a callback.
        if(Tapjoy.isConnected()) {
            //init wall
            showLoading();
            String placementName = StringDecoder.decode(new byte[]{}, "");

            TJPlacement tempPlacement = Tapjoy.getPlacement(placementName, new TJPlacementListener() {
                @Override
                public void onRequestSuccess(TJPlacement tjPlacement) {
                    // The indicator is hidden before showContent so it does not sit over the wall.
                    // The content is shown straight from onRequestSuccess, while onContentReady
                    // only logs.
                    hideLoading();
                    tjPlacement.showContent();
                }

                @Override
                public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
                    Log.d(StringDecoder.decode(new byte[]{}, ""),  StringDecoder.decode(new byte[]{}, "")  +  tjError.message);
                    // On failure the indicator is hidden and nothing is shown; the user gets no
                    // other feedback here.
                    hideLoading();
                }

                @Override
                public void onContentReady(TJPlacement tjPlacement) {
                    // This and the remaining callbacks only log, and onClick does nothing.
                    // Purchase and reward requests are not acted on here.
                    Log.d(StringDecoder.decode(new byte[]{}, ""),  StringDecoder.decode(new byte[]{}, ""));
                }

                @Override
                public void onContentShow(TJPlacement tjPlacement) {
                    Log.d(StringDecoder.decode(new byte[]{}, ""),  StringDecoder.decode(new byte[]{}, "")  +  tjPlacement.getName());
                }

                @Override
                public void onContentDismiss(TJPlacement tjPlacement) {
                    Log.d(StringDecoder.decode(new byte[]{}, ""),  StringDecoder.decode(new byte[]{}, ""));
                }

                @Override
                public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {
                    Log.d(StringDecoder.decode(new byte[]{}, ""),  StringDecoder.decode(new byte[]{}, ""));
                }

                @Override
                public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {
                    Log.d(StringDecoder.decode(new byte[]{}, ""),  StringDecoder.decode(new byte[]{}, ""));
                }

                @Override
                public void onClick(TJPlacement tjPlacement) {
                }
            });

            // Starts the fetch. Everything after it happens in the listener above, and the
            // placement is held only in this local variable.
            tempPlacement.requestContent();
        }
    }

}
