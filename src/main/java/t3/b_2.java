package t3;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Column lookup for the generated DAOs. */
public final class b_2 {
  private b_2() {
  }

  /** The index of the named column; throws if the cursor has no such column. */
  public static int a(Cursor cursor, String name) {
    return CursorUtil.getColumnIndexOrThrow(cursor, name);
  }
}
