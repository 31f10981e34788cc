package meltevex.bkm.rapbeatmaker.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Marks that this user has been through the first run (saved when the guide is done).
 */
public class SharedPrefManager {
    private final SharedPreferences preferences;

    public SharedPrefManager(Context context) {
        preferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public void SaveUser() {
        preferences.edit().putBoolean("saved", true).apply();
    }
}
