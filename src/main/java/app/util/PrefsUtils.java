/*
 * Integer values go through putInt and getInt and everything else goes through the boolean
 * methods; reads choose by the default's type. A key must therefore be read with a default of the
 * same type it was written with, or SharedPreferences throws ClassCastException.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in one private preferences file, read and written by the value's type.
 */
public class PrefsUtils {
    private static final String FILE = "app_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Any value that is not an Integer is cast to Boolean, so a String or Long fails here
            // with ClassCastException before anything is written.
            editor.putBoolean(key, (Boolean) value);
        }
        editor.commit();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        }
        return sp.getBoolean(key, (Boolean) defaultValue);
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }
}
