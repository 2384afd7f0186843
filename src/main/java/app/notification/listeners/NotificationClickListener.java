/*
 * Handles two buttons of NotificationActivity, chosen by the action code fixed at construction.
 * Action 0 asks the activity's view model to remove all notifications and leaves the screen open.
 * Any other code triggers the back dispatcher. Nothing is cached, and the view model is fetched
 * from the activity on each click.
 */
package app.notification.listeners;

import app.notification.router.NotificationViewModel;

import com.caltedor.android.view.notification.NotificationActivity;

import t1.e_2;

/**
 * Click listener for {@link NotificationActivity}.
 * Action 0 clears the notifications, any other action goes back.
 */
public final class NotificationClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final NotificationActivity activity;

    public NotificationClickListener(final NotificationActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (action) {
            case 0:
                NotificationActivity activity = (NotificationActivity) this.activity;
                int DEFAULT_FLAG = NotificationActivity.DEFAULT_FLAG;
                e_2.j(activity, "this$0");
                // The view model is fetched at click time, so removeAll acts on whichever view
                // model the activity holds when the button is pressed.
                NotificationViewModel viewModel = activity.getViewModel();
                viewModel.removeAll();
                break;
            default:
                activity = (NotificationActivity) this.activity;
                DEFAULT_FLAG = NotificationActivity.DEFAULT_FLAG;
                e_2.j(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
