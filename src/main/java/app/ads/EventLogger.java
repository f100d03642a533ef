/*
 * Forwards an ad event to Analytics under a name built from the ad format and the action, with the
 * platform as the value; the placement, ad id and source arguments are not read.
 */
package app.ads;

import app.util.Analytics;

import app.codec.StringDecoder;

import com.zaldetec.go.sliding.App;

public class EventLogger {

    public static void logEvent(final String platform, final String format, final String placement, final String adId,
            final String action, final double source) {
        Analytics.onEvent(App.instance, format + StringDecoder.decode(new byte[]{}, "") + action, platform);

        // A null action skips the check on its hash, but the analytics call above has already
        // joined it into the name as the text "null".
        if (action != null) {
            switch (action.hashCode()) {
            case 94750088:
                if (action.equals(StringDecoder.decode(new byte[]{}, ""))) {
                }
                break;

            case 120623625:
                if (action.equals(StringDecoder.decode(new byte[]{}, ""))) {
                }

            default:
            }

        }

    }
}
