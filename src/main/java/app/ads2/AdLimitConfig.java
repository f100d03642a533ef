/*
 * Holds one process-wide config string that any caller may replace.
 */
package app.ads2;

public class AdLimitConfig {
    public static String config;

    public static void setConfig(String config) {
        AdLimitConfig.config = config;
    }
}
