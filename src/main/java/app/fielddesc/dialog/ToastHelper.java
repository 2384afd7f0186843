/*
 * Shows a toast with a string resource and duration, using the dialog fragment's context.
 */
package app.fielddesc.dialog;

import android.widget.Toast;

/**
 * A helper for showing toasts.
 */
public final class ToastHelper {
    public static void showToast(ScheduleDetailDialog fragment, int stringRes, int length) {
        Toast.makeText(fragment.requireContext(), stringRes, length).show();
    }
}
