/*
 * Persists JSON strings under keys in private SharedPreferences through static methods.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * JSON text kept by key in the app's SharedPreferences. The constructor binds the preferences
 * that the static load and save use.
 */
public class JsonStorage {
    /**
     * Static, so the last constructed instance decides it; load and save need one instance made
     * first, as MainActivity does.
     */
    public static SharedPreferences preferences;

    public JsonStorage(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Every caller parses the value as a JSON array, so a key never saved gives "[]".
     */
    public static String load(String key) {
        return preferences.getString(key, "[]");
    }

    public static void save(String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply();
    }
}
