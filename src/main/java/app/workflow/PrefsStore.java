/*
 * A contract for reading and writing ints, strings and booleans in preference storage. Some calls
 * name a preference file as well as a key, and clear wipes the stored values.
 */
package app.workflow;

public interface PrefsStore {
   void putInt2(String key, int value);
   void putString2(String key, String value);

   void saveIntTo(String prefFile, String key, int value);
   boolean getBooleanFrom(String namespace, boolean notused);

   int getIntFrom(String prefFile, String key, int defaultValue);
   int getInt(String key, int defaultValue);

   void saveStringTo(String prefFile, String key, String value);

   void   clear();
   String getString(String key);
   String getStringFrom(final String namespace, final String key);
   void   setBoolean(final String key, final boolean val);
}
