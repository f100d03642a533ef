package app.events.suggest;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.Nullable;

import views.ViewHierarchy;

import com.facebook.appevents.InternalAppEventsLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

final class ViewFocusTracker implements ViewTreeObserver.OnGlobalFocusChangeListener {

    private static final String TAG = ViewFocusTracker.class.getCanonicalName();
    private static final Map<Integer, ViewFocusTracker> trackersByActivity = new HashMap<Integer, ViewFocusTracker>();

    private WeakReference<Activity> activityRef;
    private final Handler handler;
    private final Set<String> seenTexts = new HashSet<String>();
    private AtomicBoolean tracking;

    private ViewFocusTracker(final Activity activity) {
        this.activityRef = new WeakReference<Activity>(activity);
        this.handler = new Handler(Looper.getMainLooper());
        this.tracking = new AtomicBoolean(false);
    }

    static void trackActivity(final Activity activity) {
        final int activityHashCode = activity.hashCode();

        final ViewFocusTracker tracker;

        if (!trackersByActivity.containsKey(activityHashCode)) {
            tracker = new ViewFocusTracker(activity);
            trackersByActivity.put(activity.hashCode(), tracker);
        } else {
            tracker = trackersByActivity.get(activityHashCode);
        }

        tracker.startTracking();
    }

    private void startTracking() {
        if (tracking.getAndSet(true)) {
            return;
        }

        final View view = getRootView();
        if (view == null) {
            return;
        }

        final ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalFocusChangeListener(this);
        }
    }

    @Override
    public void onGlobalFocusChanged(@Nullable View oldFocus, @Nullable View newFocus) {
        if (oldFocus != null) {
            checkFocusedView(oldFocus);
        }
        if (newFocus != null) {
            checkFocusedView(newFocus);
        }
    }

    private void checkFocusedView(final View focusedView) {
        runOnUIThread(
                new Runnable() {
                    @Override
                    public void run() {
                        if (focusedView instanceof EditText) {
                            checkEditText(focusedView);
                        }
                    }
                });
    }

    private void checkEditText(final View editText) {
        final String text = ((EditText) editText).getText().toString().trim();

        if (text.isEmpty()
                || seenTexts.contains(text)
                || text.length()
                > 100) {
            return;
        }

        seenTexts.add(text);

        final Map<String, String> result = new HashMap<String, String>();

        List<String> tempHints = null;

        List<String> tempTexts = null;

        for (final SuggestedEventConfig config : SuggestedEventConfig.getConfigs()) {
            if (ViewTextMatcher.matchesRegex(text, config.getRegex())) {
                if (tempHints == null) {
                    tempHints = ViewTextMatcher.collectHints(editText);
                }

                if (ViewTextMatcher.anyHintMatches(tempHints, config.getKeywords())) {
                    result.put(config.getName(), text);
                    continue;
                }

                if (tempTexts == null) {
                    tempTexts = new ArrayList<String>();
                    final ViewGroup parent = ViewHierarchy.getParentGroup(editText);
                    if (parent == null) {
                        continue;
                    }
                    for (final View sibling : ViewHierarchy.getChildren(parent)) {
                        if (editText == sibling) {
                            continue;
                        }
                        tempTexts.addAll(ViewTextMatcher.collectTexts(sibling));
                    }
                }
                if (ViewTextMatcher.anyHintMatches(tempTexts, config.getKeywords())) {
                    result.put(config.getName(), text);
                }
            }
        }

        InternalAppEventsLogger.setInternalUserData(result);
    }

    private void runOnUIThread(final Runnable runnable) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    @Nullable
    private View getRootView() {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return null;
        }

        final Window window = activity.getWindow();
        if (window == null) {
            return null;
        }

        return window.getDecorView().getRootView();
    }
}
