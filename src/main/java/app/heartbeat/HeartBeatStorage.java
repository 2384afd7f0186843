package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Stores heart beat timestamps in shared preferences. */
public class HeartBeatStorage {

  /**
   * DateFormat instance used to convert Date to String in format "dd/MM/yyyy z" eg: 28/07/1996
   * PST.
   */
  public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy z");

  /**
   * Changing this name starts with empty preferences, and every id counts as new again.
   */
  private static final String FIREBASE_BEAT_COLLECTION = "FirebaseAppHeartBeat";
  public static HeartBeatStorage instance;
  public final SharedPreferences prefs;

  /**
   * Stores the timestamp against id and returns true if no timestamp was stored yet or the stored
   * one is from another day; otherwise returns false.
   */
  public synchronized boolean recordHeartBeat(String id, long millis) {
    if (!prefs.contains(id)) {
      // apply writes to disk later, but the in-memory value is seen at once by later contains and
      // getLong.
      prefs.edit().putLong(id, millis).apply();
      return true;
    } else {
      // The default -1 is not reached here because contains was checked above.
      long storedMillis = prefs.getLong(id, -1);
      Date storedDate = new Date(storedMillis);
      Date currentDate = new Date(millis);

      // Days are compared as formatted text in the default time zone. For example, 23:59 and 00:01
      // the next day differ, so true is returned.
      if (!DATE_FORMAT.format(storedDate).equals(DATE_FORMAT.format(currentDate))) {
        prefs.edit().putLong(id, millis).apply();
        return true;
      }
      return false;
    }
  }

  /**
   * Permission mode PRIVATE is used to mention that the created file can be accessed only by the
   * calling application (or all applications sharing the same user ID).
   */
  public HeartBeatStorage(Context context) {
    prefs = context.getSharedPreferences(FIREBASE_BEAT_COLLECTION, Context.MODE_PRIVATE);
    // The storage preferences are opened but not kept.
    context.getSharedPreferences("FirebaseAppHeartBeatStorage", Context.MODE_PRIVATE);
  }
}
