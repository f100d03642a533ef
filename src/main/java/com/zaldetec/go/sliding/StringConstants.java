/*
 * Holds process-wide ad configuration: four config strings decoded from byte arrays when the class
 * loads, and five lookup-table classes. Each table class has one map for full-screen entries and
 * one for view-ad entries.
 */
package com.zaldetec.go.sliding;

import app.codec.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class StringConstants {
    /**
     * Decoded once at class initialisation. The fields are not final, so callers may replace them
     * later.
     */
    public static String fullScreenAdConfig = StringDecoder.decode(new byte[]{}, "");
    public static String interstitialAdConfig = StringDecoder.decode(new byte[]{}, "");
    public static String viewAdConfig = StringDecoder.decode(new byte[]{}, "");
    public static String viewAdExtras = StringDecoder.decode(new byte[]{}, "");

    public static class LookupTableOne {
        /**
         * Final references to mutable maps: entries can change, but the maps cannot be swapped.
         */
        public static final Map<String, String> fullScreenEntries = new HashMap<>();
        public static final Map<String, String> viewAdEntries = new HashMap<>();
    }

    public static class LookupTableTwo {
        public static final Map<String, String> fullScreenEntries = new HashMap<>();
        public static final Map<String, String> viewAdEntries = new HashMap<>();
    }

    public static class LookupTableThree {
        public static final Map<String, String> fullScreenEntries = new HashMap<>();
        public static final Map<String, String> viewAdEntries = new HashMap<>();
    }

    public static class LookupTableFour {
        public static final Map<String, String> fullScreenEntries = new HashMap<>();
        public static final Map<String, String> viewAdEntries = new HashMap<>();
    }

    public static class LookupTableFive {
        public static final Map<String, String> fullScreenEntries = new HashMap<>();
        public static final Map<String, String> viewAdEntries = new HashMap<>();
    }
}
