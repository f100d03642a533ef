// Stand-in for the ad-view library's provider base (outside SDK, not available here): makes adapters and view holders.
package viewads;

import android.content.Context;
import android.view.View;

public abstract class BaseAdProvider {
	/** index: the network type named in the config; isInit: true when made while the library starts. */
	public abstract AdInfo createAdapter(Context context, int index, String unitId, boolean isInit);

	public abstract AdViewHolder createHolder(AdManager session, View root, boolean canShow);
}
