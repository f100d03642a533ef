/*
 * Static string constants, each produced by StringDecoder.decode when the class first loads. By
 * name they fall into launcher, push, video, interstitial and banner sets, plus an architecture
 * key and value. Callers read them as shared values, so decoding happens only once per process.
 */
package app.util;

import app.codec.StringDecoder;

public class AnalyticsEvents {

    public static final String EVENT_INIT_LAUNCHER_PAGE = StringDecoder.decode(new byte[]{}, "");
    public static final String EVENT_NEW_USER_INIT_LAUNCHER_PAGE = StringDecoder.decode(new byte[]{}, "");
    public static final String EVENT_LAUNCHER_TIME = StringDecoder.decode(new byte[]{}, "");
    public static final String EVENT_NEW_USER_ON_RESUME = StringDecoder.decode(new byte[]{}, "");
    public static final String EVENT_PUSH_CLICK = StringDecoder.decode(new byte[]{}, "");
    public static final String EVENT_PUSH_RECEIVER = StringDecoder.decode(new byte[]{}, "");
    public static final String EVENT_EMPTY = StringDecoder.decode(new byte[]{}, "");

    /**
     * The video set has a rewarded entry in addition to request, impression and click; the
     * interstitial and banner sets have only those three.
     */
    public static final String EVENT_VIDEO_SDK_REQUEST = StringDecoder.decode(new byte[]{}, "");
    public static final String EVENT_VIDEO_SDK_IMPRESSION = StringDecoder.decode(new byte[]{}, "");
    public static final String EVENT_VIDEO_SDK_REWARDED = StringDecoder.decode(new byte[]{}, "");
    public static final String EVENT_VIDEO_SDK_CLICK = StringDecoder.decode(new byte[]{}, "");

    public static final String EVENT_INTERSTITIAL_SDK_REQUEST = StringDecoder.decode(new byte[]{}, "");
    public static final String EVENT_INTERSTITIAL_SDK_IMPRESSION = StringDecoder.decode(new byte[]{}, "");
    public static final String EVENT_INTERSTITIAL_SDK_CLICK = StringDecoder.decode(new byte[]{}, "");

    public static final String EVENT_BANNER_SDK_REQUEST = StringDecoder.decode(new byte[]{}, "");
    public static final String EVENT_BANNER_SDK_IMPRESSION = StringDecoder.decode(new byte[]{}, "");
    public static final String EVENT_BANNER_SDK_CLICK = StringDecoder.decode(new byte[]{}, "");

    public static final String OS_ARCH_KEY = StringDecoder.decode(new byte[]{}, "");

    /**
     * This is the only non-final field. It starts as a decoded default, and any caller can
     * reassign it for everyone.
     */
    public static String deviceArch = StringDecoder.decode(new byte[]{}, "");


}
