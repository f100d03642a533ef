package app.ads;

import android.os.Bundle;

import app.util.Analytics;

import app.codec.StringDecoder;

import com.zaldetec.go.sliding.App;

public class EventLogger {

    public static void logEvent(final String page, final String from, final String type, final String method,
            final String act, final double ad_view_sw) {
        Analytics.onEvent(App.instance, from + StringDecoder.decode(new byte[]{}, "") + act, page);

        if (act != null) {
            Bundle bundle = new Bundle();

            switch (act.hashCode()) {
            case 94750088:
                if (act.equals(StringDecoder.decode(new byte[]{}, ""))) {
                }
                break;

            case 120623625:
                if (act.equals(StringDecoder.decode(new byte[]{}, ""))) {
                }

            default:
            }

        }

    }
}
