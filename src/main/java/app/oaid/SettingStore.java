/*
 * Reads and writes boolean flags in the private SharedPreferences file "Setting". putFlag uses
 * commit, which writes synchronously and blocks the caller until the value is stored, so a read
 * made right after returns the new value.
 */
package app.oaid;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingStore {
    public static boolean getFlag(Context context, String key, boolean defaultValue) {
        SharedPreferences sp = context.getSharedPreferences("Setting", Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultValue);
    }

    public static  void putFlag(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences("Setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
}
