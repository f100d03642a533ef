/*
 * Connects a Unity game to one fullscreen AdLoader for a placement: Unity calls loadAd, isAdReady
 * and showAd, and loader callbacks become UnitySendMessage calls that carry the placement name.
 * setupListener runs on each load and resets the rewarded flag, which onRewarded sets and
 * onAdClosed reads to decide whether to send an extra message before the close message.
 * pendingMessage marks a load started while no ad was ready, so a failure during that load is
 * reported to Unity. A successful load clears that flag, and after a close the loader is recycled.
 */
package app.ads;

import android.app.Activity;

import com.zaldetec.go.sliding.UnityPlayerActivity;
import com.unity3d.player.UnityPlayer;

import app.codec.StringDecoder;
import app.util.Logger;
import fullscreen.AdInstance;
import fullscreen.AdLoadListener;
import fullscreen.AdLoader;

public class UnityAdBridge {
	private String TAG = StringDecoder.decode(new byte[]{}, "");
	private AdLoader adLoader = null;
	private Activity activity = null;
	private boolean rewarded = false;
	private String placement = "";
	private boolean pendingMessage = false;

	public UnityAdBridge(Activity activity, String placement) {
		this.activity = activity;
		this.placement = placement;
		adLoader = new AdLoader(placement);
	}

	public void showAd(String arg) {
		adLoader.show();
	}

	public boolean isAdReady(String arg) {
		return adLoader != null && adLoader.isReady();
	}

	/**
	 * The ready check only decides whether a later failure is reported to Unity; load is called in
	 * both branches.
	 */
	public void loadAd(String arg) {
		setupListener();
		if (isAdReady(arg)) {
			adLoader.load();
		} else {
			pendingMessage = true;
			adLoader.load();
		}
	}

	private void setupListener() {
		rewarded = false;
		adLoader.setListener(new AdLoadListener() {
			@Override public void onShown(AdInstance instance) {
				Logger.logVerboseWithTag(TAG, StringDecoder.decode(new byte[]{}, ""));
				UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), placement);
			}

			@Override public void onLoaded(AdInstance instance) {
				Logger.logVerboseWithTag(TAG, StringDecoder.decode(new byte[]{}, ""));
				pendingMessage = false;
			}

			@Override public void onLoadFailed(AdInstance instance, int errorCode, String errorMsg) {
				Logger.logVerboseWithTag(TAG, StringDecoder.decode(new byte[]{}, "") + errorCode + StringDecoder.decode(new byte[]{}, "") + errorMsg);
				// The text passed on comes from instance.getLastError, not from the errorMsg given
				// to this callback.
				UnityAdBridge.this.onAdFailed(instance.getLastError());
				pendingMessage = false;
			}

			@Override public void onClicked(AdInstance instance) {
				Logger.logVerboseWithTag(TAG, StringDecoder.decode(new byte[]{}, ""));
				UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), placement);
			}

			@Override public void onRewarded(AdInstance instance) {
				Logger.logVerboseWithTag(TAG, StringDecoder.decode(new byte[]{}, ""));
				rewarded = true;
			}

			@Override public void onCompleted(AdInstance instance) {
				Logger.logVerboseWithTag(TAG, StringDecoder.decode(new byte[]{}, ""));
				UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), placement);
			}

			@Override public void onClosed(AdInstance instance) {
				Logger.logVerboseWithTag(TAG, StringDecoder.decode(new byte[]{}, ""));
				UnityAdBridge.this.onAdClosed();
			}	        	
        }); 
	}

	public void recycle() {
		if (adLoader != null) {
			adLoader.recycle();
		}
	}
	
	/**
	 * When the rewarded message is sent it goes before the close message, and only after both is
	 * the loader recycled.
	 */
	private void onAdClosed() {
		Logger.logVerboseWithTag(TAG, StringDecoder.decode(new byte[]{}, "") + rewarded);
		if (rewarded) {
			UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), placement);
		}
		UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), placement);
		recycle();
	}

	private void onAdFailed(String errorMsg) {
		Logger.logVerboseWithTag(TAG, StringDecoder.decode(new byte[]{}, "") + errorMsg + StringDecoder.decode(new byte[]{}, "") + pendingMessage);
		if (pendingMessage) {
			UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), placement);
		}
	}

	// Messages are only forwarded once the Unity player has started.
	private void UnitySendMessage(String objectName, String methodName, String message) {
		// directorInitSuccess is a static flag on UnityPlayerActivity; while it is false, messages
		// are dropped rather than queued.
		if (UnityPlayerActivity.directorInitSuccess) {
			UnityPlayer.UnitySendMessage(objectName, methodName, message);
		}
	}

}
