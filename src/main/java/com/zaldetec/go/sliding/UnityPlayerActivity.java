/*
 * Hosts the Unity game view as the app's activity and serves as the Java end of a two-way bridge
 * with the game. onCreate runs a fixed startup order: launch analytics, splash, shared state, the
 * network callback, the UnityPlayer view, ad SDKs, a loading overlay with a 10-second fallback
 * hide, and billing. Lifecycle and input callbacks are forwarded to mUnityPlayer, and most
 * lifecycle steps are also reported to the game through unityOnLifecycle. The public sliding_
 * methods are called by the game to read device facts, log analytics, drive ads, offerwalls and
 * billing, and encrypt strings, and many of them post their work to the UI thread. Results go back
 * through UnitySendMessage, and the static overload drops messages until directorInitSuccess is
 * set.
 */
package com.zaldetec.go.sliding;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.appsflyer.MediationSdk;
import com.ironsource.mediationsdk.IronSource;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;

import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import app.ads.BottomAdView;
import app.ads.UnityAdBridge;
import app.ads2.AdBootstrap;
import app.ads2.AdLimitConfig;
import app.ads2.AdSdkInitializer;
import app.ads2.FullScreenAdLoader;
import app.events.suggest.SuggestedEventEnabler;
import banner.BannerCache;
import billing.ActivityHelper;
import billing.BillingListener;
import billing.BillingManager;
import app.callback.StringCallback;
import app.codec.StringDecoder;
import interstitial.InterstitialAdManager;
import security.keystore.KeystoreCipher;
import app.model.StringArrayModel;
import app.offerwall.OfferwallManager;
import splash.SplashHelper;
import app.state.AppState;
import app.util.Analytics;
import app.util.NetworkUtils;
import app.util.SystemUtil;
import app.util.VibrationUtil;

public class UnityPlayerActivity extends Activity implements BillingListener {
	/**
	 * Created lazily by the first sliding_sendUID; until then it is null and the three offerwall
	 * open methods do nothing.
	 */
	private OfferwallManager mOfferWall;
	/**
	 * Built in initAd and rebuilt by resetAdConfig; the video preload and show paths use it from
	 * UI-thread runnables.
	 */
	private UnityAdBridge videoAdModule;
	/**
	 * Null until the first sliding_showBannerAdView; each show destroys the current instance
	 * before creating a new one, so at most one banner is live.
	 */
	private BottomAdView bannerAdModule;

    /**
     * Log tag for most Log calls here; the encryption and error-report paths pass their own
     * decoded tag instead.
     */
    private String TAG = StringDecoder.decode(new byte[]{}, "");
	/**
	 * Set by the show and hide banner methods and read by resetAdConfig to decide whether a fresh
	 * banner must be shown after the ad reset.
	 */
	private boolean isShowingBanner = false;
    /**
     * Created in initNetWork; onDestroy unregisters it only when it is non-null, which covers a
     * destroy after onCreate failed before this point.
     */
    public SlidingNetworkChangedReceiver starNetworkChangedReceiver;

	protected UnityPlayer mUnityPlayer;
	/**
	 * Static gate for the static UnitySendMessage; it is set true at the end of onCreate and by
	 * sliding_directorInitSuccess and is never cleared in this class, so it stays true for the
	 * rest of the process.
	 */
	public static boolean directorInitSuccess = false;

	// Setup activity layout
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		// requestWindowFeature only takes effect before content is set, so it must stay ahead of
		// setContentView below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    super.onCreate(savedInstanceState);

		// Launch analytics are sent first, before the splash and before the Unity view exists.
		calculateLauncherPage();
		SplashHelper.showSplash(this, StringDecoder.decode(new byte[]{}, ""));
		AppState.setActivity(this);

		this.initAccountCheck();

		// start receive push message
		Intent receiverIntent = getIntent();
		// Handles the intent that launched the activity; onNewIntent routes later intents through
		// the same method.
		receiverPushMessage(receiverIntent);// check starting activity is push intent
		initNetWork();

		// The player must exist before the loading overlay attaches to it and before any lifecycle
		// or input callback, since all of them dereference mUnityPlayer without a null check.
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();
		// Restores App.UID from preferences with an empty default; sliding_sendUID later replaces
		// it with the id the game supplies.
		App.UID = SystemUtil.getString(this, StringDecoder.decode(new byte[]{}, ""), "");
		initAd();

		// The overlay stays up until the game calls sliding_hideSplashPage; the runnable below
		// hides it after 10000 ms in any case, so the overlay cannot outlive a game that never
		// calls hide.
		LoadingOverlay.getInstance().show(this, mUnityPlayer);
		// Hide the loading overlay after a fallback delay
		mUnityPlayer.postDelayed(new Runnable() {
			public void run() {
				LoadingOverlay.getInstance().hide();
			}
		}, 10000L);
		statisticsOsArch();
		initFBEvent();
		// From here on, the static UnitySendMessage forwards messages instead of dropping them.
		directorInitSuccess = true;
		// Writes 0 under a decoded preference key on every creation of the activity.
		SystemUtil.saveInt(App.instance, StringDecoder.decode(new byte[]{}, ""), 0);
		// This activity is both the context and the BillingListener, so billing results arrive at
		// the onBilling methods at the end of the class.
		BillingManager.init(this, this);
	}

	private void initAd() {
		// Exceptions from MediationSdk.initSdk are swallowed so that the other initializers still
		// run. Exceptions from the three later init calls are not caught and propagate out of
		// onCreate. The video bridge is created last, after FullScreenAdLoader.init, and is bound
		// to FullScreenAdLoader.PLACEMENT.
		try {
			MediationSdk.initSdk(this);
		} catch (Exception ignored) {
		}
		AdSdkInitializer.init(this);
		AdBootstrap.init(this);
		FullScreenAdLoader.init(this);
		videoAdModule = new UnityAdBridge(this, FullScreenAdLoader.PLACEMENT);
	}

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return this newest intent rather than the one that
        // launched the activity.
        setIntent(intent);
        receiverPushMessage(intent);
    }

    private void statisticsOsArch() {
        // Builds an architecture label from decoded values. The label starts as a default, is
        // replaced by a second value when the device reports 64-bit ABIs, and by a third if
        // reading the ABI list throws. The model name is then appended and the result is sent as
        // one analytics parameter.
        String osArch = StringDecoder.decode(new byte[]{}, "");
        try {
            // SUPPORTED_64_BIT_ABIS exists only from API 21, and the short-circuit && keeps older
            // devices from touching the field.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && (Build.SUPPORTED_64_BIT_ABIS.length > 0)) {
                osArch = StringDecoder.decode(new byte[]{}, "");
            }
        } catch (Exception e) {
            osArch = StringDecoder.decode(new byte[]{}, "");
        }

        String device = "";
        if (!TextUtils.isEmpty(Build.MODEL)) {
            // Appends the model with no separator, so a label "X" and a model "ABC-1" are sent as
            // "XABC-1". When Build.MODEL is empty, only the label is sent.
            device = device + "" + Build.MODEL;
        }

        Analytics.onEvent(this, StringDecoder.decode(new byte[]{}, ""), osArch + device);
    }

    private void receiverPushMessage(Intent intent) {
        // getStringExtra returns null when the extra is absent, so ordinary launches log nothing.
        // The payload is only logged here.
        String jsonStr = intent.getStringExtra(StringDecoder.decode(new byte[]{}, ""));
        if (jsonStr != null) {
            Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + jsonStr);
        }
    }

    private void initNetWork() {
        starNetworkChangedReceiver = new SlidingNetworkChangedReceiver(this);
        // Any string later delivered to the AppState callback is passed unchanged as the argument
        // of a fixed decoded Unity object and method. This path does not check
        // directorInitSuccess.
        AppState.setCallback(new StringCallback() {
            @Override
            public void onResult(String msg) {
                UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""),
                        StringDecoder.decode(new byte[]{}, ""),
                        msg);
            }
        });
    }

	// Quit Unity
	@Override protected void onDestroy ()
	{
        // Sent before quit() so that the game is told of the shutdown while the player is still
        // running.
        unityOnLifecycle(StringDecoder.decode(new byte[]{}, ""));
		mUnityPlayer.quit();
		super.onDestroy();

        if (starNetworkChangedReceiver != null) {
            unregisterReceiver(starNetworkChangedReceiver);
        }
		BillingManager.onDestroy(this);
	}

	// Pause Unity
	@Override protected void onPause()
	{
		super.onPause();
        // super.onPause runs first. The game is then told and the player is paused before the
        // IronSource and MobclickAgent pause hooks run. onResume mirrors this order, resuming
        // IronSource before the player.
        unityOnLifecycle(StringDecoder.decode(new byte[]{}, ""));
		mUnityPlayer.pause();
		IronSource.onPause(this);
		MobclickAgent.onPause(this);
	}

	// Resume Unity
	@Override protected void onResume()
	{
		super.onResume();
		IronSource.onResume(this);
		mUnityPlayer.resume();
        unityOnLifecycle(StringDecoder.decode(new byte[]{}, ""));
		MobclickAgent.onResume(this);
		SuggestedEventEnabler.onActivityResumed(this);
        // Fires the one-time resume event described at calculateOnResume.
        calculateOnResume();
        // When the share delay has passed, the value sent to the game is a second isDelayPassed
        // call converted with String.valueOf, and ShareHelper.recycle() runs afterwards.
        if (ShareHelper.isDelayPassed()) {
             UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""),
                    StringDecoder.decode(new byte[]{}, ""), String.valueOf(ShareHelper.isDelayPassed()));
             ShareHelper.recycle();
        }
        BillingManager.onResume(this);
	}

	// Start Unity
	@Override protected void onStart()
	{
		super.onStart();
		unityOnLifecycle(StringDecoder.decode(new byte[]{}, ""));
		mUnityPlayer.start();
	}

	// Stop Unity
	@Override protected void onStop()
	{
		super.onStop();
        unityOnLifecycle(StringDecoder.decode(new byte[]{}, ""));
		mUnityPlayer.stop();
	}

	// Low Memory Unity
	@Override public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	// Trim Memory Unity
	@SuppressLint("InlinedApi")
	@Override public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Only TRIM_MEMORY_RUNNING_CRITICAL is forwarded, and it is treated the same as
		// onLowMemory; every other trim level is ignored.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL)
		{
			mUnityPlayer.lowMemory();
		}
	}

    // This ensures the layout will be correct.
    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    // Input handling
	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
	    // ACTION_MULTIPLE events would otherwise go to onKeyMultiple, which this class does not
	    // override, so they are injected into Unity directly. Every other action goes through
	    // super and reaches the onKeyDown and onKeyUp overrides below.
	    if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
	        return mUnityPlayer.injectEvent(event);
	    return super.dispatchKeyEvent(event);
	}

	@Override public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// super is never called, so every key, Back included, goes to Unity, and the activity's
		// default Back handling never runs from here.
		return mUnityPlayer.injectEvent(event);
	}
	@Override public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}
	@Override public boolean onTouchEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}
	@Override public boolean onGenericMotionEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

    public void calculateLauncherPage() {
        // Reads a decoded boolean flag that defaults to true. On the first launch, one event is
        // sent and the flag is saved as false, so every later launch sends the other event
        // instead. For example, a fresh install sends the first event on its first start and the
        // second event from the second start on.
        if (SystemUtil.getBoolean(this,
                StringDecoder.decode(new byte[]{}, ""), true)) {
            Analytics.onEvent(this, StringDecoder.decode(new byte[]{}, ""));
            SystemUtil.saveBoolean(this, StringDecoder.decode(new byte[]{}, ""), false);
        } else {
            Analytics.onEvent(this, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    public void calculateOnResume() {
        // Same flag pattern as calculateLauncherPage but with no else branch, so the event fires
        // on only one resume per install, as long as the stored flag survives.
        if (SystemUtil.getBoolean(this, StringDecoder.decode(new byte[]{}, ""), true)) {
            Analytics.onEvent(this, StringDecoder.decode(new byte[]{}, ""));
            SystemUtil.saveBoolean(this, StringDecoder.decode(new byte[]{}, ""), false);
        }
    }

    public void unityOnLifecycle(String funName) {
        // Every lifecycle step goes to the same decoded object and method, and funName is the
        // argument the game uses to tell the steps apart. This path does not check
        // directorInitSuccess.
        UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), funName);
    }

	private void initAccountCheck(){
		// Only writes a verbose log line and performs no check.
		Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are only passed to super and are not routed to billing or any ad SDK here.
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void initFBEvent() {
		// Enables suggested events once at startup; onResume also reports each resume to
		// SuggestedEventEnabler.
		SuggestedEventEnabler.enable();
	}

	private void initFireBase() {
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////---Toggle---///////////////////////////////////////////////
    public void resetAdConfig() {
        // Rebuilds ad state in this order: the video bridge is recycled, recreated and starts
        // loading, then the banner is destroyed and BannerCache is emptied. If a banner was
        // showing, a new one is requested. This method does no UI-thread dispatch itself, although
        // sliding_showBannerAdView posts its own work.
        if (videoAdModule != null) {
            videoAdModule.recycle();
            videoAdModule = null;
        }
	    videoAdModule = new UnityAdBridge(this, FullScreenAdLoader.PLACEMENT);
        videoAdModule.loadAd(FullScreenAdLoader.PLACEMENT);
        if (bannerAdModule != null) {
            bannerAdModule.onDestroy();
            bannerAdModule = null;
        }
        BannerCache.getInstance().removeAll();
        if (isShowingBanner) {
            sliding_showBannerAdView();
        }
    }

	///////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////---Device Initial---//////////////////////////////////////////////

	// 是否有网络连接
	public boolean sliding_isNetworkAvailable() {
		return NetworkUtils.isNetworkAvailable(this);
	}

    public int sliding_ver_code() {
        return DeviceHelper.getVersionCode();
    }

	// 返回第三方平台标识
	public String sliding_pg() {
		// Returns a decoded base id, with a decoded suffix appended when ActivityHelper reports
		// the alternate package.
		String pg = StringDecoder.decode(new byte[]{}, "");

		if(ActivityHelper.isAlternatePackage(this)) {
			pg = pg + StringDecoder.decode(new byte[]{}, "");
		}
		return pg;
	}

	public boolean sliding_debug()
	{
		return DeviceHelper.isDebuggable();
	}

	// 语言
	public String sliding_lang() {
		return DeviceHelper.getLocaleString();
	}

	public String sliding_ver() {
		String ver = DeviceHelper.getVersionName();

		Log.e(TAG,ver);
		return ver;
	}

	public String sliding_dev_fac() {
		return DeviceHelper.getManufacturer();
	}

	public String sliding_channel() {
		return DeviceHelper.getChannel();
	}

	public int sliding_sdk_int() {
		return DeviceHelper.getSdkVersion();
	}

	// 手机机型
	public String sliding_dev_model() {
		return DeviceHelper.getModel();
	}

	// 网络类型
	public String sliding_network() {
		return DeviceHelper.getNetworkType();
	}

	// root
	public boolean sliding_isRoot() {
		return DeviceHelper.isRoot();
	}

	// 操作系统版本
	public String sliding_os_ver() {
		return DeviceHelper.getOsVersion();
	}

	// 代理
	public boolean sliding_isProxy() {
		return DeviceHelper.isProxy();
	}

	// VPN和开发者模式
	public boolean sliding_isVPN() {
		return DeviceHelper.isVpnOrDeveloperMode();
	}

	// 友盟唯一标识
	public String sliding_umid() {
		return DeviceHelper.getUmid();
	}

	// 广告id
	public String sliding_aid() {
		// Tries three ids in turn: the advertising id, then the Adjust adid, then the Android id.
		// TextUtils.isEmpty treats null and "" alike, so either value moves on to the next source.
		// The last source is returned as is, even if it is empty.
		String advertisementID = DeviceHelper.getAdvertisingId();
		if (!TextUtils.isEmpty(advertisementID)) {
			return advertisementID;
		}

		advertisementID = DeviceHelper.getAdjustAdid();
		if (!TextUtils.isEmpty(advertisementID)) {
			return advertisementID;
		}
		advertisementID = DeviceHelper.getAndroidId();
		return advertisementID;
	}

	public String sliding_idfa() {
		return DeviceHelper.getAdvertisingId();
	}

	public String sliding_imsi() {
		// Always returns an empty string.
		return "";
	}

	public String sliding_ids() {
		return DeviceHelper.buildDeviceInfoJson();
	}

	public String sliding_hash() {
        // The signature hash is returned only by debuggable builds; other builds get "".
        if (DeviceHelper.isDebuggable()) {
            return DeviceHelper.getSignatureHash();
        } else {
            return "";
        }
	}

	public String sliding_getCountry() {
		// Uses the default locale's country, which is "" when the locale has no country part.
		return Locale.getDefault().getCountry();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////---Unity---//////////////////////////////////////////////
	public void sliding_directorInitSuccess() {
		// The game can raise the gate itself, although onCreate has already set it by the time the
		// game can call this.
		directorInitSuccess = true;
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////---Firebase event---////////////////////////////////////////
    public boolean sliding_firebaseIsLogin() {
        // Always reports signed in, whatever the account state.
        return true;
    }

    public String sliding_getFirebaseToken() {
        if (DeviceHelper.isDebuggable()) {
            // Debuggable builds read a stored token with an empty default; other builds get a
            // fixed decoded string.
            return SystemUtil.getString(this, StringDecoder.decode(new byte[]{}, ""), "");
        } else {
            return StringDecoder.decode(new byte[]{}, "");
        }
    }

    public void sliding_firebaseSignOut() {
    }

    public void sliding_facebookLogin() {
    }

    public void sliding_googleLogin() {
    }

    public void sliding_accountKitTokenCheck(String inviteCode) {
    }
    ///////////////////////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////---Firebase ADWords---///////////////////////////////////////////
	public String sliding_getAdWords() {
		// 广告渠道
		return SystemUtil.getString(this, StringDecoder.decode(new byte[]{}, ""), "");
    	}

	public void sliding_clearAdWords() {
    		// Clears the value by storing an empty string rather than by removing the key.
    		SystemUtil.saveString(this, StringDecoder.decode(new byte[]{}, ""), "");
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////---Android Info---///////////////////////////////////////////
	public void sliding_feedback(final String appInfo) {
	// Posted to the UI thread because it launches mail UI. The message is built from
	// ServerConfig.feedbackEmail, two string resources and App.INVITE_CODE; the appInfo argument
	// is not used.
	runOnUiThread(new Runnable() {
			public void run() {
				DeviceHelper.sendFeedback(UnityPlayerActivity.this, ServerConfig.feedbackEmail,
                        R.string.feedback_subject, getString(R.string.feedback_text), App.INVITE_CODE, "");
			}
		});
	}

	public void sliding_copy(String strA,String strB) {
		DeviceHelper.copyToClipboard(strA, strB);
	}

	public void sliding_share(String shareInfo) {
		DeviceHelper.shareFromJson(shareInfo);
	}

	public void sliding_toast(String toastInfo) {
		DeviceHelper.showToast(toastInfo);
	}

	public void sliding_onProfileSignIn(final String inviteCode) {
		// App.INVITE_CODE is set first. The profile id sent to MobclickAgent is the decimal
		// String.hashCode of the code rather than the code itself; for example "ab" gives "3105".
		// A null code throws at hashCode after App.INVITE_CODE has already been set.
		App.INVITE_CODE = inviteCode;
        MobclickAgent.onProfileSignIn(String.valueOf(inviteCode.hashCode()));
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////---Firebase Event---////////////////////////////////////////
	public void sliding_startLevel(final String LevelName) {

	}

	public void sliding_setPlayerLevel(final int Level) {

	}

	public void sliding_failLevel(final String LevelName) {

	}

	public void sliding_finishLevel(final String LevelName) {

	}

	public void sliding_onEvent(final String eventID) {
		// These overloads pass straight to Analytics, without a UI-thread hop or a check on
		// directorInitSuccess. The sliding_onFBEvent overloads have empty bodies.
		Analytics.onEvent(this, eventID);
	}

    public void sliding_onFBEvent(final String eventID) {
    }

    public void sliding_onEventParam(final String eventID, final String param) {
		Analytics.onEvent(this, eventID, param);
	}

    public void sliding_onFBEvent(final String eventID, String param) {
    }

    public void sliding_onEvent(final String eventID, Map<String,String> paramsMap) {
		Analytics.onEvent(this, eventID, paramsMap);
	}

	public void sliding_onEventValue(final String eventID, final int value) {
		// The value event is sent with a null label.
		Analytics.onEventValue(this, eventID, null, value);
	}

    public void sliding_onFBEvent(final String eventID, double value) {
    }

    public void sliding_onFBEvent(final String eventID, double value, String currency) {
    }

	///////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////---Activity---///////////////////////////////////////////////
	public void sliding_openAppInGooglePlay() {
		runOnUiThread(new Runnable() {
			public void run() {
                // sliding_rateStar below does exactly the same thing: it opens the store page for
                // this app's own package.
                DeviceHelper.openStorePage(getPackageName());
			}
		});
	}

	public void sliding_updateApp(final String jsonStr) {
		runOnUiThread(new Runnable() {
			public void run() {
				DeviceHelper.updateAppFromJson(jsonStr);
			}
		});
	}

	public void sliding_rateStar() {
		runOnUiThread(new Runnable() {
			public void run() {
                DeviceHelper.openStorePage(getPackageName());
			}
		});
	}

    public void sliding_setAdConfig(String config) {
        // Only logs the config and applies nothing.
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + config);
    }

    public void sliding_setAdLimitConfig(final String config) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + config);
        runOnUiThread(new Runnable() {
            public void run() {
                // The limit config is applied on the UI thread, so it takes effect some time after
                // this method returns.
                AdLimitConfig.setConfig(config);
            }
        });
    }

	///////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////---Ad Intestitial---///////////////////////////////////////////
    public void sliding_setIntstitlAdInterval(final int interval) {
        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + interval);
        runOnUiThread(new Runnable() {
            public void run() {
                InterstitialAdManager.setInterval(interval);
            }
        });
    }

	public void sliding_preLoadInterstitialAd(final String adName) {
		runOnUiThread(new Runnable() {
			public void run() {
				// Preloads a fixed decoded placement; adName is not passed on.
				InterstitialAdManager.preload(StringDecoder.decode(new byte[]{}, ""));
			}
		});
	}

	public boolean sliding_isPreLoadIntersititialAd(final String adName) {
		Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + adName);
		// Runs on the caller's thread, unlike the preload and show methods, and checks the same
		// fixed placement.
		return InterstitialAdManager.isReady(StringDecoder.decode(new byte[]{}, ""));
	}

	public void sliding_showInterstitialAd(final String adName) {
		Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + adName);
		runOnUiThread(new Runnable() {
			public void run() {
				// If the interstitial is not ready, nothing is shown and the game is not told,
				// unlike the video path.
				if(InterstitialAdManager.isReady(StringDecoder.decode(new byte[]{}, ""))){
					InterstitialAdManager.show(StringDecoder.decode(new byte[]{}, ""));
				}
			}
		});
    }

	///////////////////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////---Ad Video---///////////////////////////////////////////////
	public void sliding_preLoadVideoAd(final String adName) {
		runOnUiThread(new Runnable() {
            public void run() {
                // Loads a fixed decoded placement, whatever adName is passed.
                videoAdModule.loadAd(StringDecoder.decode(new byte[]{}, ""));
            }
        });
    }

    public boolean sliding_isPreLoadVideoAdSuccess(final String adName) {
        // The null check makes this return false whenever the bridge is not set.
        if (videoAdModule != null && videoAdModule.isAdReady(StringDecoder.decode(new byte[]{}, ""))) {
            return true;
        } else {
            return false;
        }
    }

	public void sliding_showVideoAd(final String adName) {
		Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + adName);
		runOnUiThread(new Runnable() {
            public void run() {
                if (videoAdModule.isAdReady(StringDecoder.decode(new byte[]{}, ""))) {
                    videoAdModule.showAd(StringDecoder.decode(new byte[]{}, ""));
                } else {
                    // When no video is ready, adName is sent back to the game on a decoded object
                    // and method instead of a show.
                    UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), adName);
                }
            }
        });
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////---Offer Wall---////////////////////////////////////////////////
	public void sliding_sendUID(final String uid) {
		Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + uid);
	    runOnUiThread(() -> {
            // Each call updates App.UID, the billing user id and the stored copy. The offerwall is
            // built and its providers are set up only on the first call, so a later uid does not
            // rebuild it.
            App.UID = uid;
            BillingManager.setUserId(uid);
            SystemUtil.saveString(this, StringDecoder.decode(new byte[]{}, ""), uid);
            if (mOfferWall == null) {
                mOfferWall = new OfferwallManager(this);
                mOfferWall.initProviders();
            }
        });
	}

	// offerWall
	public void sliding_openFyber() {
		runOnUiThread(new Runnable() {
			public void run() {
				// Offerwalls can open only after sliding_sendUID has created mOfferWall; before
				// that, the call is a no-op.
				if(mOfferWall != null){
					Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
					mOfferWall.showFyber();
				}
			}
		});
	}
	
	public void sliding_openIronsource() {
		runOnUiThread(new Runnable() {
			public void run() {
				if(mOfferWall != null){
					Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
					mOfferWall.showIronSource();
				}
			}
		});
	}
	
	public void sliding_openTayjor() {
		runOnUiThread(new Runnable() {
			public void run() {
				if(mOfferWall != null){
					Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
					mOfferWall.showTapjoy();
				}
			}
		});
	}

	///////////////////////////////////////////////////////////////////////////////////////////////
	/////////////////////////////////---Ad banner---////////////////////////////////////////////////
    // sliding_show/hide_BannerAdView
    public void sliding_showBannerAdView() {
        runOnUiThread(new Runnable() {
            public void run() {
                // The old banner is destroyed before a new one is created, so repeated calls do
                // not leave more than one BottomAdView on the player. onResume starts the new
                // banner.
                if (bannerAdModule != null) {
                    bannerAdModule.onDestroy();
                }
                bannerAdModule = new BottomAdView(UnityPlayerActivity.this, mUnityPlayer);
                bannerAdModule.onResume();
                isShowingBanner = true;
            }
        });
    }

    // sliding_show/hide_BannerAdView
    public void sliding_hideBannerAdView() {
        runOnUiThread(new Runnable() {
            public void run() {
                // isShowingBanner is cleared only when a banner exists, so a hide before any show
                // leaves the flag unchanged.
                if (bannerAdModule != null) {
		    bannerAdModule.onDestroy();
                    isShowingBanner = false;
                }
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////---Loading Page---//////////////////////////////////////////
    public void sliding_hideSplashPage() {
        runOnUiThread(new Runnable() {
            public void run() {
                // Hides the splash and the overlay together; the overlay may already be hidden by
                // the 10-second fallback set in onCreate.
                SplashHelper.hideSplash(UnityPlayerActivity.this, StringDecoder.decode(new byte[]{}, ""));
                LoadingOverlay.getInstance().hide();
            }
        });
	}

    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////---Billing---///////////////////////////////////////////

    public void sliding_clickSubscribeBtn(final String skuSubId) {
        runOnUiThread(() -> {
        });
    }

    public void sliding_clickInAppBtn(final String skuProductId) {
        runOnUiThread(() -> {
        });
    }

    public void sliding_queryPurchaseHistory() {
        runOnUiThread(() -> {
            // sliding_queryBillingPurchaseHistory below runs the same query.
            BillingManager.queryPurchaseHistory();
        });
    }

    /////////////////////////////////////////////////////////////

    public void sliding_openAppInGooglePlayByPg(final String pg) {
        runOnUiThread(() -> {
            DeviceHelper.openStorePage(pg);
        });
    }

    public void sliding_openWebPage(final String url) {
        runOnUiThread(() -> {
            DeviceHelper.openBrowser(url);
        });
    }

    public boolean sliding_checkAppInstalled(final String pg) {
        return DeviceHelper.isPackageInstalled(pg);
    }

    public void sliding_openApp(final String pg) {
        runOnUiThread(() -> {
            DeviceHelper.openApp(pg);
        });
    }

    /////////////////////////////////////////////////////////////
    public void sliding_vibrate(final long duration, final int type) {
        // Each call starts a new background thread to vibrate, while cancelling runs on the UI
        // thread.
        new Thread(new Runnable() {
            public void run() {
                VibrationUtil.vibrate(UnityPlayerActivity.this, duration, type);
            }
        }).start();
    }

    public void sliding_virateCancel() {
        runOnUiThread(() -> {
            VibrationUtil.cancelVibration(this);
        });
    }

    // encryption/decryption string
    public String sliding_encryptedString(final String alias, final String text, final String suffix) {
        // Stays "" on API levels below 23 and when encryption throws. When suffix is non-empty, a
        // decoded separator plus the suffix is appended before encryption, so text "42" with
        // suffix "u1" is encrypted as "42", then the separator, then "u1". alias appears only in
        // the error log and report and is not passed to the cipher.
        String strCipher = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                String contentText = text;
                if (!TextUtils.isEmpty(suffix)) {
                    contentText += (StringDecoder.decode(new byte[]{}, "") + suffix);
                }

                strCipher = KeystoreCipher.getInstance(App.instance).encrypt(contentText, null);
            } catch (Exception e) {
                Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + alias);
                MobclickAgent.reportError(App.instance, StringDecoder.decode(new byte[]{}, "") + alias + StringDecoder.decode(new byte[]{}, "") + e.toString());

                e.printStackTrace();
            }
        }

        return strCipher;
    }

    public String sliding_decryptedString(final String alias, final String strCipher, final String suffix) {
        // Empty or null input returns "" before any decryption is tried.
        if (TextUtils.isEmpty(strCipher)) {
            return "";
        }

        String strNormal = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                strNormal = KeystoreCipher.getInstance(App.instance).decrypt(strCipher, null);

                // When a suffix is given, the plaintext must end with the separator plus the
                // suffix, or "" is returned, the same as a failure. The part before it is then
                // kept: "42", then the separator, then "u1", with suffix "u1", yields "42".
                // lastIndexOf finds the trailing copy that endsWith has just confirmed.
                if (!TextUtils.isEmpty(suffix) && !TextUtils.isEmpty(strNormal)) {
                    String suffixStr = StringDecoder.decode(new byte[]{}, "") + suffix;
                    if (!strNormal.endsWith(suffixStr)) {
                        return "";
                    }

                    int indexSuffix = strNormal.lastIndexOf(suffixStr);
                    strNormal = strNormal.substring(0, indexSuffix);
                }

            } catch (Exception e) {
                Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + alias);
                MobclickAgent.reportError(App.instance, StringDecoder.decode(new byte[]{}, "") + alias + StringDecoder.decode(new byte[]{}, "") + e.toString());

                e.printStackTrace();
            }
        }

        return strNormal;
    }

    // Reports each distinct error only once per version code
    public void sliding_reportError(final String msg) {
        Log.v(StringDecoder.decode(new byte[]{}, ""), msg);
        // The key is the hash of the version code joined with the message, so 12 and "err" hash
        // "12err". Only the latest hash is stored, so only an immediate repeat is skipped: the
        // messages A, B, A are all reported.
        final int hashCode = (sliding_ver_code() + msg).hashCode();
        int cache = SystemUtil.getInt(App.instance, StringDecoder.decode(new byte[]{}, ""), 0);
        if (hashCode != cache) {
            MobclickAgent.reportError(App.instance, msg);
            SystemUtil.saveInt(App.instance, StringDecoder.decode(new byte[]{}, ""), hashCode);
        }
    }

    public int sliding_buildType() {
        // Debuggable takes precedence over emulator: a debuggable build on an emulator returns 3,
        // not 1.
        if (DeviceHelper.isDebuggable()) {
            return 3;
        } else if (DeviceHelper.isEmulator()) {
            return 1;
        } else {
            return 2;
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////---Google Billing---///////////////////////////////////////////
    public void sliding_queryBillingProductDetails(final String jsonSkuIds) {
        runOnUiThread(() -> {
            // The JSON is parsed with the app's Gson into StringArrayModel, and its names and
            // values fields are passed to the product query on the UI thread.
            StringArrayModel m = App.getGson().fromJson(jsonSkuIds, StringArrayModel.class);
            BillingManager.queryProductDetails(m.names, m.values);
        });
    }

    public void sliding_queryBillingPurchaseHistory() {
        runOnUiThread(() -> {
            BillingManager.queryPurchaseHistory();
        });
    }

    public boolean sliding_isBillingInitSuccess() {
        return BillingManager.isInitSuccess();
    }

    /* skuId: Products ID / Subscription ID */
    public void sliding_launchBillingFlow(final String skuId) {
        runOnUiThread(() -> {
            BillingManager.launchBillingFlow(skuId);
        });
    }

    public String sliding_getBillingProductPrice(final String pid) {
        return BillingManager.getProductPrice(pid);
    }

    String sliding_getBillingProductOriginalPrice(String pid) {
        return BillingManager.getProductOriginalPrice(pid);
    }

    public static void UnitySendMessage(String CallBackName, String args) {
        if (directorInitSuccess) {
            // Before directorInitSuccess is set, messages are dropped, not queued. The target
            // object is a fixed decoded name, and CallBackName selects the method.
            UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), CallBackName, args);
        }
    }

    @Override public void onBillingQueryItemDetailsFinished() {
    }

    @Override public void onBillingSubscribePurchased(String productId) {
        // Passes the product id to the game through the gated static sender.
        UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), productId);
    }

    @Override public void onBillingIapPurchased(String productId, String purchaseToken) {
        // Packs the product id and the purchase token under two decoded keys into one JSON string.
        // A failure is only printed, and nothing is sent to the game.
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecoder.decode(new byte[]{}, ""), productId);
            obj.put(StringDecoder.decode(new byte[]{}, ""), purchaseToken);
            UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), obj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void onBillingPurchasesResult(int billingResult) {
    }
}
