/*
 * Static accessors over the app's default SharedPreferences, each reading one setting key with a
 * fixed fallback used when the key has never been stored. Every method first points the shared
 * static field at the preferences for the given context, so no setup call is needed beforehand.
 * changeLanguage is the only writer, and its value is what chooseLanguage reads back.
 */
package af.smdsoft.befrest;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SettingsDefault {

    /**
     * Reassigned on every call; never read before the calling method has set it.
     */
    private static SharedPreferences sharedPreferences;

    private static void getSharedPreferencesInstance(Context context){
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }


    /**
     * Like the other carrier toggles below, this defaults to true, so each one counts as enabled
     * until the user turns it off.
     */
    public static boolean etisalatEnabled(Context context){
        getSharedPreferencesInstance(context);
        return sharedPreferences.getBoolean("etisalatPref", true);
    }

    public static boolean awccEnabled(Context context){
        getSharedPreferencesInstance(context);
        return sharedPreferences.getBoolean("awccPref", true);
    }

    public static boolean mtnEnabled(Context context){
        getSharedPreferencesInstance(context);
        return sharedPreferences.getBoolean("mtnPref", true);
    }

    public static boolean roshanEnabled(Context context){
        getSharedPreferencesInstance(context);
        return sharedPreferences.getBoolean("roshanPref", true);
    }

    public static boolean salaamEnabled(Context context){
        getSharedPreferencesInstance(context);
        return sharedPreferences.getBoolean("salaamPref", true);
    }

    public static String changeBackground(Context context){
        getSharedPreferencesInstance(context);
        return sharedPreferences.getString("bgMenuPref", "Medical");
    }


    public static boolean showOfflineNotifications(Context context){
        getSharedPreferencesInstance(context);
        return sharedPreferences.getBoolean("offlineNotificationsPref", true);
    }

    public static String chooseLanguage(Context context){
        getSharedPreferencesInstance(context);
        // When unset this returns the four-letter text "null", not a null reference, so callers
        // must compare strings.
        return sharedPreferences.getString("languagePref", "null");
    }

    public static void changeLanguage(Context context, String lang){
        getSharedPreferencesInstance(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("languagePref", lang);
        // apply updates the in-memory store at once and writes to disk in the background, so a
        // following chooseLanguage already sees the new value.
        editor.apply();
    }

    public static boolean devMode(Context context){
        getSharedPreferencesInstance(context);
        // Defaults to false, unlike the boolean flags above, which default to true.
        return sharedPreferences.getBoolean("devModePref", false);
    }

    public static boolean checkUpdate(Context context){
        getSharedPreferencesInstance(context);
        return sharedPreferences.getBoolean("checkUpdatePref", true);
    }
}
