/*
 * Wraps one private SharedPreferences file named "SharedPref" behind a single process-wide
 * instance, so every caller reads and writes the same store. getInstance builds that instance on
 * first use. The savePref overloads write through one shared editor and commit at once, while the
 * get methods read straight from the preferences with a default supplied by the caller.
 * checkSettings gathers two boolean flags into a map.
 */
package bradabex.urduvoicetyping.speechconverterurdu.SharedPrefernc;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SharedPref {

    private static final String PREF_NAME = "SharedPref";
    public static final String IS_DAILY = "is_daily";
    public static final String IS_KEEP_HISTORY = "is_keep_history";
    public static final String IS_MALE = "is_keep_history";
    public static final String IS_RATEUS_SHOWN = "is_rateus_shown";
    SharedPreferences pref;
    Context _context;
    SharedPreferences.Editor editor;
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    public static SharedPref sSharedPref;


    private SharedPref(Context context) {
        // Holding the application context keeps the singleton from retaining whichever Activity
        // first called getInstance.
        this._context = context.getApplicationContext();
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static SharedPref getInstance(Context context) {
        if (sSharedPref == null) {
            sSharedPref = new SharedPref(context);
        }
        return sSharedPref;
    }

    public void savePref(String key, String value) {
        editor.putString(key, value);
        // commit writes synchronously before returning, so a later get call already sees the new
        // value.
        editor.commit();
    }

    public void savePref(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }


    public void savePref(String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public void savePref(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public String getStringPref(String key, String defaultValue) {
        return pref.getString(key, defaultValue);
    }

    public int getIntPref(String key, int defaultValue) {
        return pref.getInt(key, defaultValue);
    }

    /**
     * The int default is widened to long before the lookup.
     */
    public long getLongPref(String key, int defaultValue) {
        return pref.getLong(key, defaultValue);
    }

    public boolean getBooleanPref(String key, boolean defaultValue) {
        return pref.getBoolean(key, defaultValue);
    }

    public HashMap<String, Boolean> checkSettings() {
        HashMap<String, Boolean> user = new HashMap<String, Boolean>();
        // An unset flag reads as true, so both settings start out enabled.
        user.put(IS_DAILY, pref.getBoolean(IS_DAILY, true));
        user.put(IS_KEEP_HISTORY, pref.getBoolean(IS_KEEP_HISTORY, true));
        return user;
    }

    public void clearStoredData() {
        editor.clear();
        editor.commit();
    }
}
