package com.zaldetec.go.sliding;

import app.codec.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class StringConstants {
    public static String codeSlotOne = StringDecoder.decode(new byte[]{}, "");
    public static String codeSlotTwo = StringDecoder.decode(new byte[]{}, "");
    public static String codeSlotThree = StringDecoder.decode(new byte[]{}, "");
    public static String codeSlotFour = StringDecoder.decode(new byte[]{}, "");

    public static class LookupTableOne {
        public static final Map<String, String> entriesOne = new HashMap<>();
        public static final Map<String, String> entriesThree = new HashMap<>();
    }

    public static class LookupTableTwo {
        public static final Map<String, String> entriesOne = new HashMap<>();
        public static final Map<String, String> entriesThree = new HashMap<>();
    }

    public static class LookupTableThree {
        public static final Map<String, String> entriesOne = new HashMap<>();
        public static final Map<String, String> entriesThree = new HashMap<>();
    }

    public static class LookupTableFour {
        public static final Map<String, String> entriesOne = new HashMap<>();
        public static final Map<String, String> entriesThree = new HashMap<>();
    }

    public static class LookupTableFive {
        public static final Map<String, String> entriesOne = new HashMap<>();
        public static final Map<String, String> entriesThree = new HashMap<>();
    }
}
