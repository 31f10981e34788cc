/*
 * Keeps one static SharedPreferences handle, opened by initializingSharedPreference, and reads or
 * writes each flag through it. Getters return false or an empty string for a key that was never
 * written. Every setter uses apply, which updates the in-memory values at once and writes to disk
 * in the background.
 */
package meltevex.bkm.rapbeatmaker.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored flags: whether a language was chosen, its name and code, and whether the guide
 * was completed. initializingSharedPreference must run before any getter or setter.
 */
public class SP_Manager {
    private static final String PREFS = "rap_beat_maker";
    private static final String LANGUAGE_SELECTED = "language_selected";
    private static final String LANGUAGE_CODE = "language_code";
    private static final String LANGUAGE_CODE_SNIP = "language_code_snip";
    private static final String GUIDE_COMPLETED = "guide_completed";

    private static SharedPreferences preferences;

    public static void initializingSharedPreference(Context context) {
        // Opening the file through the application context keeps any activity out of the static
        // field. Calling this again only replaces the handle with one for the same file.
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean getLanguageSelected() {
        return preferences.getBoolean(LANGUAGE_SELECTED, false);
    }

    public static void setLanguageSelected(boolean selected) {
        preferences.edit().putBoolean(LANGUAGE_SELECTED, selected).apply();
    }

    public static String getLanguageCode() {
        return preferences.getString(LANGUAGE_CODE, "");
    }

    public static void setLanguageCode(String languageName) {
        preferences.edit().putString(LANGUAGE_CODE, languageName).apply();
    }

    /**
     * BaseActivity builds the screen locale from this value, and an empty string makes it use the
     * phone's default locale.
     */
    public static String getLanguageCodeSnip() {
        return preferences.getString(LANGUAGE_CODE_SNIP, "");
    }

    public static void setLanguageCodeSnip(String code) {
        preferences.edit().putString(LANGUAGE_CODE_SNIP, code).apply();
    }

    public static boolean getGuideCompleted() {
        return preferences.getBoolean(GUIDE_COMPLETED, false);
    }

    public static void setGuideCompleted(boolean completed) {
        preferences.edit().putBoolean(GUIDE_COMPLETED, completed).apply();
    }
}
