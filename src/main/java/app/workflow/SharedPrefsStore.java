/*
 * Implements the preference contract on Android SharedPreferences. Calls without a file name use
 * the default shared preferences through one editor created in the constructor and reused for
 * every write. Calls with a file name open that named file in private mode each time.
 * getBooleanFrom reads the default preferences, using its first argument as the key and its second
 * as the default.
 */
package app.workflow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class SharedPrefsStore implements PrefsStore {
    public static SharedPrefsStore instance;
    public Context context;
    public android.content.SharedPreferences.Editor editor;

    public android.content.SharedPreferences prefs;

    @SuppressLint({"CommitPrefEdits"})
    public SharedPrefsStore(Context context) {
        // The store keeps the application context, so it never holds on to an activity.
        this.context = context.getApplicationContext();

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // This one editor serves every later write to the default preferences, so all those calls
        // share its pending changes.
        editor = prefs.edit();
    }

    @Override
   public void putInt2(String key, int value) {
      editor.putInt(key, value);
      editor.apply();
   }

   @Override
   public void putString2(String key, String value) {
      editor.putString(key, value);
      editor.apply();
   }

    @Override
    public void saveIntTo(String prefsName, String key, int value) {
        // Mode 0 is Context.MODE_PRIVATE.
        context.getSharedPreferences(prefsName, 0).edit().putInt(key, value).apply();
    }

    @Override
    public boolean getBooleanFrom(String namespace, boolean notused) {
        return prefs.getBoolean(namespace, notused);
    }


    // The given default is ignored; a missing value reads as -1.
    @Override
    public int getIntFrom(String prefsName, String key, int i) {
        android.content.SharedPreferences preferences = context.getSharedPreferences(prefsName, 0);
        if (preferences != null) {
            return preferences.getInt(key, -1);
        }
        return -1;
    }

    @Override
    public int getInt(String key, int notused) {
        return prefs.getInt(key, notused);
    }

    @Override
    public void saveStringTo(String prefsName, String key, String value) {
        context.getSharedPreferences(prefsName, 0).edit().putString(key, value).apply();
    }

	@Override
	public String getStringFrom(String akun, String key) {

	      SharedPreferences p = context.getSharedPreferences(akun, 0);
	      String result = null;
	      if (p != null) {
	         // A missing key in the named file reads as null.
	         result = p.getString(key, null);
	      }

	      return result;
	}

    @Override
    public void clear() {
        editor.clear();
        // commit writes synchronously, unlike the apply used by the other writers, so the clear
        // has reached storage by the time this returns.
        editor.commit();
    }

    @Override
    public String getString(String key) {
        return prefs.getString(key, null);
    }

	@Override
	public void setBoolean(String termsAccept, boolean arg1) {
        editor.putBoolean(termsAccept, arg1);
        editor.apply();
	}
}
