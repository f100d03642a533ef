/*
 * BaseAdapter built from any Context and a unit id; it overrides only getName, whose text comes
 * from StringDecoder.
 */
package app.adapters;

import android.content.Context;

import adbase.BaseAdapter;
import app.codec.StringDecoder;

public class FallbackAdapter extends BaseAdapter {

    public FallbackAdapter(Context context, String unitId) {
        super(context, unitId);
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }
}
