/*
 * Looks up a string resource by id and shows it through the details activity's dismissible status
 * display, passing type along.
 */
package app.ui.controls;

import com.caltedor.android.view.details.ViewDetailsActivity;

public final class ActivityMessages {
    public static void showMessageFromResource(ViewDetailsActivity activity, int msgResId, String msgRes, String type){
        String msg=activity.getString(msgResId);
        activity.showStatusWithDismiss(msg,type);
    }
}
