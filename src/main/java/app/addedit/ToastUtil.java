/*
 * Shows a toast whose text the host fragment resolves from a resource id, in the given context and
 * for the given duration.
 */
package app.addedit;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    public static void showToast(TelsaNiaFragment host, int resId, Context context, int duration) {
        Toast.makeText(context, host.getString(resId), duration).show();
    }
}
