/*
 * Reads and edits one private SharedPreferences file named "Recognition"; every accessor goes
 * through getPrefs, so all of them share that file.
 */
package com.misaren.recognition.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtil {

    public static int getInt(Context con, String tag, int def) {
        return getPrefs(con).getInt(tag, def);
    }


    /**
     * Changes made through the returned editor take effect only after commit or apply.
     */
    public static SharedPreferences.Editor edit(Context con) {
        return getPrefs(con).edit();
    }

    public static String getString(Context con, String tag, String def) {
        return getPrefs(con).getString(tag, def);
    }

    public static SharedPreferences getPrefs(Context con) {
        return con.getSharedPreferences("Recognition", Context.MODE_PRIVATE);
    }
}
