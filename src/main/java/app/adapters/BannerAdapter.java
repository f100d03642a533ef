/*
 * Supplies a banner ad to the view-ad framework. The constructor sizes the banner from the screen
 * width, and loadAd creates or reuses one banner view shared by every instance of this class.
 * attachHolder then moves that view into a BannerHolder's container. Because the banner view is
 * static, each adapter that loads replaces the listener, so load, click and failure callbacks
 * reach whichever adapter loaded last. Load results go to the framework through notifyLoaded,
 * notifyFailed and notifyClicked from AdInfo, and binding does nothing until a load has created
 * the shared view.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.ads.BannerHolder;
import app.ads2.AdBootstrap;
import app.state.AppState;

import com.anythink.ATBannerViewWrapper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

import app.codec.StringDecoder;
import app.util.Logger;
import viewads.AdInfo;
import viewads.AdListener;
import viewads.AdViewHolder;

import java.util.Map;

public class BannerAdapter extends AdInfo {
    /**
     * Shared by all adapter instances and kept for the life of the process; it stays null until
     * the first loadAd with a non-empty unit id creates it.
     */
    private static ATBannerViewWrapper bannerView;
    private final String TAG = StringDecoder.decode(new byte[]{}, "");
    /**
     * Defaults that hold only until the constructor replaces both with values based on the screen.
     */
    private int bannerWidth = 320;
    private int bannerHeight = 50;

    @Override
    public void attachHolder(AdViewHolder holder) {
        bindToHolder((BannerHolder) holder);
    }

    @Override
    public void detachHolder(AdViewHolder holder) {
        unbindFromHolder((BannerHolder) holder);
    }

    public BannerAdapter(Context context, String unitId) {
        super(context, unitId);
        // isTestMode returns false here, so the unit id passed in is kept unless a subclass
        // overrides that method.
        if (isTestMode()) {
            adUnitId = StringDecoder.decode(new byte[]{},  "");
        }
        bannerWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Height keeps the 320 by 50 ratio of 6.4 to 1: a 1080 pixel wide screen gives 1080 / 6.4
        // = 168.75, which the cast truncates to 168.
        bannerHeight = (int) (bannerWidth / 6.4f);
    }

    @Override
    protected Map<String, String> getExtras() {
        // Every banner adapter returns the same table held by AdBootstrap.
        return AdBootstrap.tertiaryTable;
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    @Override
    public void loadAd(AdListener listener) {
        // With an empty or null unit id the method returns before the listener is handed to the
        // base class, and no banner is created.
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }
        // The listener goes to the base class before the banner callbacks below are set, and those
        // callbacks report through notifyLoaded, notifyFailed and notifyClicked.
        super.loadAd(listener);
        // The banner view is shared; an existing one only gets a new listener.
        if (bannerView != null) {
            bannerView.setListener(new MaxAdViewAdListener() {

                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    Logger.logVerboseWithTag(StringDecoder.decode(new byte[]{}, ""), getName() + StringDecoder.decode(new byte[]{}, "") + maxAd.getAdUnitId() + StringDecoder.decode(new byte[]{}, "")+maxAd.getNetworkName());
                    notifyLoaded();
                }

                @Override
                public void onAdLoadFailed(String s, int i) {
                    Logger.logVerboseWithTag(StringDecoder.decode(new byte[]{}, ""), getName() + StringDecoder.decode(new byte[]{}, ""));
                    // The error code and message from the callback are dropped; the failure is
                    // reported as code 0 with an empty message.
                    notifyFailed(0, "");
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                    Logger.logVerboseWithTag(StringDecoder.decode(new byte[]{}, ""), getName() + StringDecoder.decode(new byte[]{}, "") + maxAd.getAdUnitId() + StringDecoder.decode(new byte[]{}, "") + maxAd.getNetworkName());
                }

                @Override
                public void onAdHidden(MaxAd maxAd) {

                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                    Logger.logVerboseWithTag(StringDecoder.decode(new byte[]{}, ""), getName() + StringDecoder.decode(new byte[]{}, ""));
                    notifyClicked();
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, int i) {

                }
                @Override
                public void onAdExpanded(MaxAd ad) {

                }

                @Override
                public void onAdCollapsed(MaxAd ad) {

                }
            });
        } else {
            // The view is built on AppState.activity rather than on the constructor's context, so
            // it uses whatever activity that field holds at the first load.
            bannerView = new ATBannerViewWrapper(adUnitId, AppState.activity);
            bannerView.setListener(new MaxAdViewAdListener() {

                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    Logger.logVerboseWithTag(StringDecoder.decode(new byte[]{}, ""), getName() + StringDecoder.decode(new byte[]{}, "") + maxAd.getAdUnitId() + StringDecoder.decode(new byte[]{}, "")+maxAd.getNetworkName());
                    notifyLoaded();
                }

                @Override
                public void onAdLoadFailed(String s, int i) {
                    Logger.logVerboseWithTag(StringDecoder.decode(new byte[]{}, ""), getName() + StringDecoder.decode(new byte[]{}, ""));
                    notifyFailed(0, "");
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {
                    Logger.logVerboseWithTag(StringDecoder.decode(new byte[]{}, ""), getName() + StringDecoder.decode(new byte[]{}, "") + maxAd.getAdUnitId() + StringDecoder.decode(new byte[]{}, "") + maxAd.getNetworkName());
                }

                @Override
                public void onAdHidden(MaxAd maxAd) {

                }

                @Override
                public void onAdClicked(MaxAd maxAd) {
                    Logger.logVerboseWithTag(StringDecoder.decode(new byte[]{}, ""), getName() + StringDecoder.decode(new byte[]{}, ""));
                    notifyClicked();
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, int i) {

                }
                @Override
                public void onAdExpanded(MaxAd ad) {

                }

                @Override
                public void onAdCollapsed(MaxAd ad) {

                }
            });
            // Only the branch that creates the view calls loadAd on it.
            bannerView.loadAd();
        }
    }

    public boolean isTestMode() {
        return false;
    }

    /**
     * Works only once the shared view exists; before the first load the holder is left exactly as
     * it was.
     */
    public void bindToHolder(BannerHolder holder) {
        if (bannerView != null) {
            // Setting both flags makes updateVisibility below take its shown branch, which tells
            // the session the view was shown and clears the flags again.
            holder.readyToShow = true;
            holder.loaded = true;

            if (holder.loadingView != null) {
                holder.loadingView.setVisibility(View.GONE);
            }
            if (holder.bannerContainer != null) {
                holder.bannerContainer.setVisibility(View.VISIBLE);
            }
            if (holder.bannerContainer != null) {
                // Emptying the container and detaching the view from any earlier parent are both
                // needed, because an Android view can have only one parent and addView throws if
                // it still has one.
                if (holder.bannerContainer.getChildCount() > 0) {
                    holder.bannerContainer.removeAllViews();
                }
                if (bannerView.getParent() != null) {
                    ViewGroup parent = (ViewGroup)bannerView.getParent();
                    parent.removeView(bannerView.getView());
                }
                // The view is added at the width and height computed in the constructor, not at
                // the container's own size.
                holder.bannerContainer.addView(bannerView.getView(), bannerWidth, bannerHeight);
            }
            holder.updateVisibility();
        }
    }

    public void unbindFromHolder(BannerHolder holder) {

    }

    @Override
    public void recycle() {
        super.recycle();
    }

}
