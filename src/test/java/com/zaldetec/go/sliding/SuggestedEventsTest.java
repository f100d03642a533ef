/*
 * Tests that focusing an EditText in the Unity view records Facebook user data when the server AAM
 * rules match. Rules handed to FetchedAppSettingsManager before the activity is built are the ones
 * it uses. Each match is stored in UserDataStore's hashed map under the rule's key. reset empties
 * that map and sets the Facebook context and app id before each test.
 */
package com.zaldetec.go.sliding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.appevents.UserDataStore;
import com.facebook.internal.FetchedAppSettingsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SuggestedEventsTest {

    private UnityPlayerActivity a;

    private static Map<String, String> stored() {
        return UserDataStore.getInternalHashedUserData();
    }

    /**
     * The field goes into mUnityPlayer so it is part of the activity's view tree where focus is
     * tracked.
     */
    private EditText field(String text, String hint) {
        EditText e = new EditText(a);
        e.setText(text);
        e.setHint(hint);
        a.mUnityPlayer.addView(e);
        return e;
    }

    /**
     * Idling the looper lets the work posted by the focus change run before the store is read.
     */
    private static void focus(EditText e) {
        assertTrue(e.requestFocus());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Rules must be set before the activity is built; setting them later has no effect on that
     * activity.
     */
    private void start(String rules) {
        FetchedAppSettingsManager.setServerAamRules(rules);
        a = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
    }

    @Before
    public void reset() {
        UserDataStore.removeRules(new ArrayList<>(stored().keySet()));
        FacebookSdk.setApplicationContext(App.instance);
        FacebookSdk.setApplicationId("123");
    }

    // Each rule value is both regex and keyword (hidden keys): hint or sibling text match records, once per text.
    @Test
    public void rulesRecordMatches() {
        // Internal user data set before start must not show up in the hashed rule map.
        InternalAppEventsLogger.setInternalUserData(Map.of("old", "x"));
        start("{\"evt\":{\"\":\"mail\"},\"zip\":{\"\":\"post\"}}");
        assertTrue(stored().isEmpty());
        EditText mail = field("mail", "E-Mail");
        EditText other = field("phone", "mail");
        EditText again = field("mail", "mail");
        focus(mail);
        assertEquals(Set.of("evt"), stored().keySet());
        // The stored value is 64 characters long, not the field text.
        assertEquals(64, stored().get("evt").length());
        UserDataStore.removeRules(new ArrayList<>(stored().keySet()));
        // With the map emptied, neither "phone" under a "mail" hint nor a second "mail" text
        // records anything.
        focus(other);
        focus(again);
        assertTrue(stored().isEmpty());
        TextView label = new TextView(a);
        label.setText("Post code");
        a.mUnityPlayer.addView(label);
        // A field with no hint matches through the "Post code" label added beside it, recording
        // zip.
        focus(field("post", null));
        assertEquals(Set.of("zip"), stored().keySet());
    }

    // No rules (empty settings, then a refused app id): focus moves record nothing and nothing throws.
    @Test
    public void noRulesTracksNothing() {
        start("{}");
        EditText one = field("mail", "mail");
        focus(one);
        focus(field("post", "post"));
        // After an empty app id, a start with null rules must also record nothing.
        FacebookSdk.setApplicationId("");
        start(null);
        focus(field("mail", "mail"));
        assertTrue(stored().isEmpty());
    }
}
