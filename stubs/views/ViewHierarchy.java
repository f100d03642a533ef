// Stand-in for the Facebook SDK's view-hierarchy helper (outside SDK, not available here): label, parent and children of a view.
package views;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class ViewHierarchy {
	/** An EditText's hint, another TextView's text, else "". */
	public static String getLabel(View view) {
		CharSequence label = null;
		if (view instanceof EditText) {
			label = ((EditText) view).getHint();
		} else if (view instanceof TextView) {
			label = ((TextView) view).getText();
		}
		return label == null ? "" : label.toString();
	}

	public static ViewGroup getParentGroup(View view) {
		ViewParent parent = view == null ? null : view.getParent();
		return parent instanceof ViewGroup ? (ViewGroup) parent : null;
	}

	public static List<View> getChildren(View view) {
		List<View> children = new ArrayList<View>();
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				children.add(group.getChildAt(i));
			}
		}
		return children;
	}
}
