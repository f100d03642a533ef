/*
 * Pins a banner row to the bottom of an activity's FrameLayout and drives its AdManager through
 * the activity lifecycle. onResume prepares the session and attaches the inflated view. onDestroy
 * recycles the session and removes the view from its parent.
 */
package app.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zaldetec.go.sliding.R;

import app.codec.StringDecoder;
import viewads.AdManager;

public class BottomAdView {
    private View bottomView;
    private AdManager adSession;
    private boolean resumed = false;

    public BottomAdView(Activity context, FrameLayout parent) {
        // Inflating with a null parent leaves the layout params to the bottom-gravity params built
        // on the next line.
        bottomView = LayoutInflater.from(context).inflate(R.layout.sliding_ad_bottom_layout, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,  Gravity.BOTTOM);
        parent.addView(bottomView, params);
        initView();
    }

    private void initView() {
        adSession = new AdManager();
    }

    /**
     * adSession is created in the constructor, so this can be called as soon as the object exists.
     */
    public void onResume() {
        adSession.prepare(StringDecoder.decode(new byte[]{}, ""), false)
                .attach(bottomView);
        resumed = true;
    }

    public void onDestroy() {
        adSession.recycle();
        resumed = false;
        if (bottomView != null && bottomView.getParent() != null) {
            ViewGroup parent = (ViewGroup) bottomView.getParent();
            parent.removeView(bottomView);
        }
    }
}
