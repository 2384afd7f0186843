/*
 * A stateless OnCompleteListener shared through INSTANCE. onComplete does nothing with the task,
 * so attaching it has no effect on the task's outcome.
 */
package app.notification.listeners;

import com.caltedor.android.view.notification.NotificationActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener that ignores the result.
 */
public final class EmptyCompleteListener implements OnCompleteListener {
    public static final EmptyCompleteListener INSTANCE = new EmptyCompleteListener();

    @Override
    public final void onComplete(Task task) {
        int defaultFlag = NotificationActivity.DEFAULT_FLAG;
    }
}
