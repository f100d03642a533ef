/*
 * Ad instance tied to an activity and a unit id; it overrides only getName, whose text comes from
 * StringDecoder.
 */
package app.adapters;

import android.app.Activity;

import app.codec.StringDecoder;
import fullscreen.AdInstance;

public class ActivityAdapter extends AdInstance {

    public ActivityAdapter(Activity activity, String unitId) {
        super(activity, unitId);
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }
}
