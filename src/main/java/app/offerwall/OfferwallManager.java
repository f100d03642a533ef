package app.offerwall;

import android.app.Activity;
import android.util.Log;

import app.ads.BaseAdProvider;
import app.codec.StringDecoder;

public class OfferwallManager extends BaseAdProvider {
    private IronSourceOfferwall NU;
    private TapjoyOfferwall NV;
    private FyberOfferwall NW;

    public OfferwallManager(Activity activity) {
        super(activity);
        NU = new IronSourceOfferwall(activity);
        NV = new TapjoyOfferwall(activity);
        NW = new FyberOfferwall(activity);
    }

    public void initProviders(){
        if(NU != null) NU.initIronSource();
        if(NV != null) NV.connectTapjoy();
        if(NW != null) NW.startFyber();
    }

    public void showIronSource(){
        if(NU != null) NU.showIronSourceOffers();
    }

    public void showFyber(){
        if(NW != null) NW.showFyberOffers();
    }

    public void showTapjoy(){
        Log.d(StringDecoder.decode(new byte[]{}, ""),  StringDecoder.decode(new byte[]{}, ""));
        if(NV != null) {
            Log.d(StringDecoder.decode(new byte[]{}, ""),  StringDecoder.decode(new byte[]{}, ""));
            NV.showTapjoyOffers();
        }else{
            Log.d(StringDecoder.decode(new byte[]{}, ""),  StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public void onStop(){
    }


}
