// Stand-in for the full-screen ad library's adapter factory (outside SDK, not available here).
package fullscreen;

import android.app.Activity;

public abstract class BaseActivityAdFactory {
	/** type: the network type named in the config. */
	public abstract AdInstance createAdapter(Activity activity, int type, String unitId);
}
