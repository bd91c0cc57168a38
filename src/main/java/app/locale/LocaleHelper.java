/*
 * Stores the chosen language code in private preferences and turns it into a Locale when needed.
 * Every read goes back to preferences, so a change made by setLocale is seen by the next
 * applyLocale or getCurrentLanguage call. setLocale also applies the new locale to the application
 * context at once.
 */
package app.locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

/**
 * The app's language: one of the codes CN, TW, EN, YN (Vietnamese, the default) and THAI, kept in
 * preferences, applied to each screen's context and sent with requests as its locale name.
 */
public class LocaleHelper {
    private static final String PREFS = "locale";
    private static final String KEY = "language_code";

    public static String getLanguageCode() {
        // With nothing stored the code is YN; a null passed to setLocale removes the key, so it
        // reads as YN again.
        return prefs().getString(KEY, "YN");
    }

    public static void setLocale(String code) {
        prefs().edit().putString(KEY, code).apply();
        applyLocale(Utils.getApp());
    }

    /** The locale name of the current code, as the server takes it: zh_CN, zh_TW, en, vi, th. */
    public static String getCurrentLanguage() {
        return toLocale(getLanguageCode()).toString();
    }

    /** Sets the current locale on the context's resources and returns the context to use. */
    public static Context applyLocale(Context context) {
        Locale locale = toLocale(getLanguageCode());
        // This also changes the process-wide default locale, which affects any formatting done
        // without an explicit locale.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return context.createConfigurationContext(config);
    }

    public static Context wrapContext(Context context) {
        return applyLocale(context);
    }

    private static Locale toLocale(String code) {
        switch (code) {
            case "CN":
                return Locale.SIMPLIFIED_CHINESE;
            case "TW":
                return Locale.TRADITIONAL_CHINESE;
            case "EN":
                return Locale.ENGLISH;
            case "THAI":
                return new Locale("th");
            // Any unknown code, YN included, maps to Vietnamese; for example, "EN" gives en and
            // "XX" gives vi.
            default:
                return new Locale("vi");
        }
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, 0);
    }
}
