package app.events.suggest;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import views.ViewHierarchy;

import java.util.ArrayList;
import java.util.List;

final class ViewTextMatcher {

    private static final String TAG = ViewTextMatcher.class.getCanonicalName();

    static List<String> collectHints(final View view) {
        List<String> viewHierarchyHints = new ArrayList<String>();
        // hint of current view
        viewHierarchyHints.add(ViewHierarchy.getLabel(view));

        // hint set by developer
        Object tag = view.getTag();
        if (tag != null) {
            viewHierarchyHints.add(tag.toString());
        }

        // hint set using Android accessibility
        CharSequence description = view.getContentDescription();
        if (description != null) {
            viewHierarchyHints.add(description.toString());
        }

        // resource ID
        try {
            if (view.getId() != View.NO_ID) {
                final String[] nameParts =
                        view.getResources().getResourceName(view.getId()).split("/");
                if (nameParts.length == 2) {
                    viewHierarchyHints.add(nameParts[1]);
                }
            }
        } catch (Resources.NotFoundException e) {
            // ignore, no need to print stack trace
        }

        // clean up the sources
        List<String> cleanHints = new ArrayList<String>();
        for (String hint : viewHierarchyHints) {
            if (hint.isEmpty()
                    || hint.length() > 100) {
                continue;
            }
            cleanHints.add(hint.toLowerCase());
        }
        return cleanHints;
    }

    static boolean anyHintMatches(final List<String> labels, final List<String> tokens) {
        for (final String label : labels) {
            if (containsAnyHint(label, tokens)) {
                return true;
            }
        }
        return false;
    }

    static boolean containsAnyHint(final String label, final List<String> tokens) {
        for (final String token : tokens) {
            if (label.contains(token)) {
                return true;
            }
        }
        return false;
    }

    static boolean matchesRegex(final String input, final String regex) {
        return input.matches(regex);
    }

    static List<String> collectTexts(final View view) {
        List<String> result = new ArrayList<String>();

        if (view instanceof EditText) {
            return result;
        }

        if (view instanceof TextView) {
            final String text = ((TextView) view).getText().toString();
            if (!text.isEmpty()
                    && text.length()
                    < 100) {
                result.add(text.toLowerCase());
            }

            return result;
        }

        List<View> children = ViewHierarchy.getChildren(view);
        for (final View child : children) {
            result.addAll(collectTexts(child));
        }

        return result;
    }
}
