package com.zaldetec.go.sliding;

import app.codec.StringDecoder;

public class ServerConfig {
    public static final String configValueOne;
    public static final String configValueTwo;
    public static final String configValueThree;
    public static final String configValueFour;
    public static final String configValueFive;
    public static String configValueSix = "";
    public static String configValueSeven = "";
    public static String configValueEight = "";
    public static String configValueNine = "";
    public static String fallbackConfigValue = "";
    public static String configValueTen = "";
    public static final String PORT = String.valueOf(8006);

    static {
        configValueOne =  StringDecoder.decode(new byte[] {}, "");
        configValueTwo =  StringDecoder.decode(new byte[0], "");
        configValueThree =  StringDecoder.decode(new byte[] {}, "");
        configValueFour =  StringDecoder.decode(new byte[] {}, "");
        configValueFive =  StringDecoder.decode(new byte[] {}, "");
        configValueSix =  StringDecoder.decode(new byte[] {}, "");
        configValueSeven =  StringDecoder.decode(new byte[] {}, "");
        configValueEight =  StringDecoder.decode(new byte[] {}, "");
        configValueNine =  StringDecoder.decode(new byte[] {}, "");
        fallbackConfigValue =  StringDecoder.decode(new byte[] {}, "");
        configValueTen =  StringDecoder.decode(new byte[] {}, "");
        if (!DeviceHelper.isAllowed()) {
            fallbackConfigValue = StringDecoder.decode(new byte[] {}, "");
        }
    }
}
