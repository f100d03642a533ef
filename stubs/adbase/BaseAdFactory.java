// Stand-in for the interstitial library's adapter factory (outside SDK, not available here).
package adbase;

import android.content.Context;

public abstract class BaseAdFactory {
	/** type: the network type named in the config. */
	public abstract BaseAdapter createAdapter(Context context, int type, String unitId);
}
