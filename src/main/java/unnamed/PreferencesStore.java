/*
 * Wraps one private SharedPreferences file per instance, with string reads and writes. The static
 * boolean helpers go to the fixed default store.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.mm.michat.app.MiChatApplication;

/**
 * A named SharedPreferences store. The static flags live in the app's default store.
 */
public class PreferencesStore {
    private static final String DEFAULT_STORE = "michat_settings";
    /**
     * Android returns the same SharedPreferences object for a given name within the process, so
     * several instances with one store name see each other's writes.
     */
    private final SharedPreferences prefs;

    public PreferencesStore(String storeName) {
        prefs = MiChatApplication.getContext().getSharedPreferences(storeName, Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        prefs.edit().putString(key, value).apply();
    }

    /**
     * A key that was never written reads as false.
     */
    public static boolean getBoolean(String key) {
        return new PreferencesStore(DEFAULT_STORE).prefs.getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        new PreferencesStore(DEFAULT_STORE).prefs.edit().putBoolean(key, value).apply();
    }
}
