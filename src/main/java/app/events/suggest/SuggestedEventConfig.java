package app.events.suggest;

import androidx.annotation.RestrictTo;

import com.facebook.appevents.UserDataStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
final class SuggestedEventConfig {

    private static final String TAG = SuggestedEventConfig.class.getCanonicalName();
    private static List<SuggestedEventConfig> configs = Collections.synchronizedList(new ArrayList<SuggestedEventConfig>());

    private String name;
    private List<String> keywords;
    private String regex;

    private SuggestedEventConfig(String name, List<String> keywords, String regex) {
        this.name = name;
        this.keywords = keywords;
        this.regex = regex;
    }

    static List<SuggestedEventConfig> getConfigs() {
        return new ArrayList<SuggestedEventConfig>(configs);
    }

    String getName() {
        return name;
    }

    List<String> getKeywords() {
        return new ArrayList<String>(keywords);
    }

    String getRegex() {
        return regex;
    }

    static void loadFromJson(String suggestedEventsSetting) {
        try {
            configs.clear();
            parseConfigs(new JSONObject(suggestedEventsSetting));
            reportUnmatchedEvents();

        } catch (JSONException e) {
        }
    }

    private static void parseConfigs(JSONObject root) {
        try {
            for (final Iterator<String> key = root.keys(); key.hasNext(); ) {
                final String keyStr = key.next();
                if (!(root.get(keyStr) instanceof JSONObject)) {
                    continue;
                }

                final JSONObject value = root.getJSONObject(keyStr);
                if (!value.has("")
                        || !value.has("")
                        || value.getString("")
                        .isEmpty()
                        || value.getString("").isEmpty()) {
                    continue;
                }

                configs.add(
                        new SuggestedEventConfig(
                                keyStr,
                                Arrays.asList(
                                        value.getString(
                                                "")
                                                .split(",")),
                                value.getString("")));
            }
        } catch (JSONException e) {
            // no need to print stack trace
        }
    }

    private static void reportUnmatchedEvents() {
        final Map<String, String> allEvents = UserDataStore.getInternalHashedUserData();
        if (allEvents.isEmpty()) {
            return;
        }
        final Set<String> loadedEvents = new HashSet<String>();
        for (SuggestedEventConfig config : configs) {
            loadedEvents.add(config.getName());
        }
        final List<String> examples = new ArrayList<String>();
        for (String eventName : allEvents.keySet()) {
            if (!loadedEvents.contains(eventName)) {
                examples.add(eventName);
            }
        }
        if (!examples.isEmpty()) {
            UserDataStore
                    .removeRules(examples);
        }
    }
}
