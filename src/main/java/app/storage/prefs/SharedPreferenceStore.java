package app.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.daldalio.story.data.Constant;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Every value is written as a string produced by Gson and read back through Gson with the requested
 * type, all in one private preferences file.
 */
public class SharedPreferenceStore implements PreferenceStore {

    public SharedPreferences preferences;

    public SharedPreferenceStore(Context context) {
        this.preferences = context.getSharedPreferences(Constant.SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public <T> void put(String key, T value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key,
                new Gson().toJson(value)
        );
        // apply writes to disk in the background, while the new value can be read at once.
        editor.apply();
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public <T> T get(String key, Type type) {
        // A missing key falls back to an empty string before conversion, so check contains first.
        String jsonString = preferences.getString(key, "");
        return new Gson().fromJson(jsonString, type);
    }
}
