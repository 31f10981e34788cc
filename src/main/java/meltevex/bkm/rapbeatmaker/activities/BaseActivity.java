package meltevex.bkm.rapbeatmaker.activities;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import meltevex.bkm.rapbeatmaker.Utils.SP_Manager;

/**
 * Base of every screen: applies the saved language to the screen's resources.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(localized(newBase, getSelectedLanguage(newBase)));
    }

    /** The saved language, or the phone's own when none is saved. */
    public Locale getSelectedLanguage(Context context) {
        SP_Manager.initializingSharedPreference(context);
        String code = SP_Manager.getLanguageCodeSnip();
        return code.isEmpty() ? Locale.getDefault() : new Locale(code);
    }

    /** Makes code the language of the given context's resources and the default locale. */
    public void setLocale(Context context, String code) {
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    private static Context localized(Context context, Locale locale) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
