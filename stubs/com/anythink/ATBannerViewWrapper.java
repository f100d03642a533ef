// Stand-in for the AnyThink banner view wrapper (outside SDK, not available here): a plain placeholder banner.
package com.anythink;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class ATBannerViewWrapper {
	private final Handler main = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private final TextView view;
	private MaxAdViewAdListener listener;
	private boolean loaded;

	private final MaxAd ad = new MaxAd() {
		@Override
		public String getAdUnitId() {
			return adUnitId;
		}

		@Override
		public String getNetworkName() {
			return "placeholder";
		}
	};

	public ATBannerViewWrapper(String adUnitId, Activity activity) {
		this.adUnitId = adUnitId;
		view = activity == null ? null : new TextView(activity);
	}

	/** A wrapper already holding a loaded banner tells the new listener so, as a refreshing banner view would. */
	public void setListener(MaxAdViewAdListener listener) {
		this.listener = listener;
		if (loaded && listener != null) {
			main.post(() -> listener.onAdLoaded(ad));
		}
	}

	/** An empty unit id (or no activity to draw in) is refused through onAdLoadFailed. */
	public void loadAd() {
		main.post(() -> {
			if (TextUtils.isEmpty(adUnitId) || view == null) {
				if (listener != null) {
					listener.onAdLoadFailed(adUnitId, -1);
				}
				return;
			}
			view.setText("Ad");
			view.setTextColor(Color.WHITE);
			view.setTextSize(16);
			view.setGravity(Gravity.CENTER);
			view.setBackgroundColor(0xFF1565C0);
			view.setOnClickListener(v -> {
				if (listener != null) {
					listener.onAdClicked(ad);
				}
			});
			loaded = true;
			if (listener != null) {
				listener.onAdLoaded(ad);
			}
		});
	}

	public ViewParent getParent() {
		return view == null ? null : view.getParent();
	}

	public View getView() {
		return view;
	}
}
