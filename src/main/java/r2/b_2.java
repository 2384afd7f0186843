package r2;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Permission and colour look-ups on a Context. */
public final class b_2 {
    private b_2() {
    }

    /** PackageManager.PERMISSION_GRANTED (0) when the app holds the permission. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** The colour of a colour resource, for the context's theme. */
    public static int b(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
