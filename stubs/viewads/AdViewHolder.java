// Stand-in for the ad-view library's view holder (outside SDK, not available here): the views of one ad slot.
package viewads;

import android.view.View;

public class AdViewHolder {
	public View view;
	public boolean canShow;

	public AdViewHolder(AdManager session, View root, boolean canShow) {
		this.view = root;
		this.canShow = canShow;
	}

	public View findViewById(int id) {
		return view == null ? null : view.findViewById(id);
	}

	public void initView() {
	}

	public void updateVisibility() {
	}

	public void recycle() {
	}
}
