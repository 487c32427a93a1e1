/*
 * Stand-in for Firebase Remote Config: the library is not served and its server cannot be reached.
 * A small working replacement of the server: the values are the JSON object in the local file
 * that the system property "remoteconfig.file" names. Each member of that object is one key; a
 * value that is not a string (a number, or a nested object such as the ad settings) reads as its
 * JSON text. With the property unset or the file absent, fetches complete with no values, and
 * every key reads "", as for a key the server has no value for. A file that is not a JSON object
 * makes the fetch fail, and the active values stay. Only the members the app calls.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class FirebaseRemoteConfig {
    /** System property naming the JSON file that stands for the server's values. */
    private static final String FILE_PROPERTY = "remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    private volatile Map<String, String> active = Collections.emptyMap();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Reads the file's values and makes them active. The task's result is true when the active
     * values changed, false when they were already the same.
     */
    public Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched;
        try {
            fetched = fetch();
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        boolean changed = !fetched.equals(active);
        active = fetched;
        return Tasks.forResult(changed);
    }

    /** The active value of key, or "" when it has none. */
    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    private static Map<String, String> fetch() throws Exception {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null || path.isEmpty() || !new File(path).isFile()) {
            return Collections.emptyMap();
        }
        String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        JSONObject json = new JSONObject(text);
        Map<String, String> values = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, json.optString(key));
        }
        return Collections.unmodifiableMap(values);
    }
}
