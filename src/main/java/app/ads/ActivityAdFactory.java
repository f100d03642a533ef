/*
 * Maps a fullscreen ad type code to an adapter: type 5 yields an ActivityAdapter for the given
 * activity and unit id, and any other type yields null.
 */
package app.ads;

import android.app.Activity;

import app.adapters.ActivityAdapter;

import fullscreen.AdInstance;
import fullscreen.BaseActivityAdFactory;

public class ActivityAdFactory extends BaseActivityAdFactory {
    @Override
    public AdInstance createAdapter(Activity activity, int type, String unitId) {
        switch (type) {
        case 5:
            return new ActivityAdapter(activity, unitId);
        }

        return null;
    }
}
