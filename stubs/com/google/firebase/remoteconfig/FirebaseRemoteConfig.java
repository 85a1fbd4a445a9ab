// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): the app's defaults
// XML is read for real and is what every getter answers from; there is no server, so
// fetchAndActivate always fails as an offline fetch does and the defaults stay active.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FirebaseRemoteConfig {
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static final Set<String> TRUE_VALUES =
            new HashSet<>(Arrays.asList("1", "true", "t", "yes", "y", "on"));

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    /**
     * No FirebaseApp is needed here, while the library's getInstance throws IllegalStateException
     * before the default app is initialized; in this stub only setDefaultsAsync(int) needs one.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** The fetch interval has nothing to pace here: there is no fetch. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Replaces the defaults, and so the active values, with the given map. */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        active.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            active.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Reads {@code <defaultsMap><entry><key>k</key><value>v</value></entry>...} from the XML resource. */
    public Task<Void> setDefaultsAsync(int xmlResId) {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        Map<String, String> defaults = new HashMap<>();
        XmlResourceParser parser = context.getResources().getXml(xmlResId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        defaults.put(key, value != null ? value : "");
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            // On a parse error the task fails and the earlier values stay, while the library logs
            // the error and keeps the entries read so far.
            return Tasks.forException(e);
        } finally {
            parser.close();
        }
        synchronized (this) {
            active.clear();
            active.putAll(defaults);
        }
        return Tasks.forResult(null);
    }

    /** No network here: fails like an offline fetch, leaving the active values as they are. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new FirebaseRemoteConfigException(
                "The client had an error while calling the backend: no network available."));
    }

    public synchronized long getLong(String key) {
        String value = active.get(key);
        if (value == null) return DEFAULT_VALUE_FOR_LONG;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public synchronized boolean getBoolean(String key) {
        String value = active.get(key);
        if (value == null) return DEFAULT_VALUE_FOR_BOOLEAN;
        return TRUE_VALUES.contains(value.trim().toLowerCase());
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    /**
     * The library's getAll maps each key to a FirebaseRemoteConfigValue, while this one returns a
     * copy of the plain strings.
     */
    public synchronized Map<String, String> getAll() {
        return new HashMap<>(active);
    }
}
