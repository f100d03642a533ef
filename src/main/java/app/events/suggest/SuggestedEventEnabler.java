package app.events.suggest;

import android.app.Activity;

import androidx.annotation.RestrictTo;

import com.facebook.FacebookSdk;
import com.facebook.internal.AttributionIdentifiers;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.Utility;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Enables the suggest events feature.
 */

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class SuggestedEventEnabler {

    private static final String TAG = SuggestedEventEnabler.class.getCanonicalName();
    private static final AtomicBoolean enabled = new AtomicBoolean(false);

    public static void onActivityResumed(Activity activity) {
        try {
            if (enabled.get() && !SuggestedEventConfig.getConfigs().isEmpty()) {
                ViewFocusTracker.trackActivity(activity);
            }
        } catch (Exception e) {

        }
    }

    private static void loadSuggestedEventSettings() {
        final FetchedAppSettings eventSettings =
                FetchedAppSettingsManager
                        .queryAppSettings(FacebookSdk.getApplicationId(), false);

        if (eventSettings == null) {
            return;
        }

        final String suggestedEventsSetting = eventSettings.getRawAamRules();

        if (suggestedEventsSetting == null) {
            return;
        }

        SuggestedEventConfig.loadFromJson(suggestedEventsSetting);
    }

    public static void enable() {
        try {
            FacebookSdk.getExecutor()
                    .execute(
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (!AttributionIdentifiers.isTrackingLimited(
                                            FacebookSdk.getApplicationContext())) {
                                        enabled.set(true);
                                        loadSuggestedEventSettings();
                                    }
                                }
                            });
        } catch (Exception e) {
            Utility.logd(TAG, e);
        }
    }
}
