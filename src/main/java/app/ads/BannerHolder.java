/*
 * Holds the loading placeholder, the ad view and the banner container found in a layout, and
 * switches between them. initView shows the placeholder and hides the ad view. updateVisibility
 * reveals the ad only when readyToShow and loaded are both true, then clears both flags and tells
 * the AdManager the view was shown.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.zaldetec.go.sliding.R;

import viewads.AdManager;
import viewads.AdViewHolder;

public class BannerHolder extends AdViewHolder {
    public View loadingView;
    public View mAdView;

    public ViewGroup bannerContainer;
    /**
     * Both flags start true, so the first updateVisibility after construction shows the ad unless
     * something clears them first.
     */
    public boolean readyToShow = true;
    public boolean loaded = true;
    private AdManager adSession;

    public BannerHolder(AdManager session, View root, boolean canShow) {
        super(session, root, canShow);
        adSession = session;
    }

    @Override
    public void initView() {
        loadingView = findViewById(R.id.ad_loading_view);
        mAdView = findViewById(R.id.ad_view);

        bannerContainer = (ViewGroup) findViewById(R.id.ad_banner_view);

        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (mAdView != null) {
            mAdView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void updateVisibility() {
        super.updateVisibility();
        if (readyToShow && loaded) {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            if (mAdView != null) {
                mAdView.setVisibility(View.VISIBLE);
            }
            // Clearing both flags makes the next call fall back to the placeholder until
            // BannerAdapter.bindToHolder sets them again.
            readyToShow = false;
            loaded = false;

            if (adSession != null) {
                adSession.onViewShown(view,  canShow);
            }
        } else {
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            }
            if (mAdView != null) {
                mAdView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void recycle() {
        super.recycle();
    }
}
