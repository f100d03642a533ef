/*
 * Maps an ad type code to an adapter: type 5 builds a FallbackAdapter for the given context and
 * unit id, and every other type returns null.
 */
package app.ads;

import android.content.Context;

import app.adapters.FallbackAdapter;

import adbase.BaseAdapter;
import adbase.BaseAdFactory;

public class AdFactory extends BaseAdFactory {
    @Override
    public BaseAdapter createAdapter(Context context, int type, String unitId) {
        switch (type) {
        case 5:
            return new FallbackAdapter(context, unitId);
        }
        return null;
    }
}
