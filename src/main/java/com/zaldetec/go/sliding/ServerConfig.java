/*
 * Holds app-wide configuration strings, each decoded once when the class is first used. One of the
 * SDK keys is assigned again when DeviceHelper reports that the build is not debuggable.
 */
package com.zaldetec.go.sliding;

import app.codec.StringDecoder;

public class ServerConfig {
    public static final String configValueOne;
    public static final String configValueTwo;
    public static final String configValueThree;
    public static final String configValueFour;
    public static final String configValueFive;
    /**
     * Unlike the final fields above, these are mutable statics, so any code can overwrite them at
     * runtime.
     */
    public static String configValueSix = "";
    public static String feedbackEmail = "";
    public static String fyberAppId = "";
    public static String fyberSecurityToken = "";
    public static String tapjoySdkKey = "";
    public static String ironSourceAppKey = "";
    /**
     * The port is held as the string "8006".
     */
    public static final String PORT = String.valueOf(8006);

    static {
        configValueOne =  StringDecoder.decode(new byte[] {}, "");
        configValueTwo =  StringDecoder.decode(new byte[0], "");
        configValueThree =  StringDecoder.decode(new byte[] {}, "");
        configValueFour =  StringDecoder.decode(new byte[] {}, "");
        configValueFive =  StringDecoder.decode(new byte[] {}, "");
        configValueSix =  StringDecoder.decode(new byte[] {}, "");
        feedbackEmail =  StringDecoder.decode(new byte[] {}, "");
        fyberAppId =  StringDecoder.decode(new byte[] {}, "");
        fyberSecurityToken =  StringDecoder.decode(new byte[] {}, "");
        tapjoySdkKey =  StringDecoder.decode(new byte[] {}, "");
        ironSourceAppKey =  StringDecoder.decode(new byte[] {}, "");
        // On non-debuggable builds this replaces the tapjoySdkKey value assigned just above;
        // debuggable builds keep that earlier value.
        if (!DeviceHelper.isDebuggable()) {
            tapjoySdkKey = StringDecoder.decode(new byte[] {}, "");
        }
    }
}
