/*
 * Turns a byte array into text by reading it as UTF-8.
 */
package app.codec;

import java.nio.charset.StandardCharsets;

public class StringDecoder {

    public static String decode(byte[] data, String key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
