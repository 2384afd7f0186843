/*
 * Holds the objects the scheduler works with, all created once from the given context. They are a
 * broadcast PendingIntent for an empty Intent with request code 0, a new
 * com.firebase.jobdispatcher.c_2, and a com.firebase.jobdispatcher.a_2 built from the context as
 * the TagCollector.
 */
package gcm.task;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class TaskScheduler {

    public final TagCollector tagProvider;
    public final PendingIntent pendingIntent;
    public final com.firebase.jobdispatcher.c_2 dispatcher;

    public final Context context;

    public TaskScheduler(Context context) {
        this.context = context;
        this.pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(), 0);
        this.dispatcher = new com.firebase.jobdispatcher.c_2();
        this.tagProvider = new com.firebase.jobdispatcher.a_2(context);
    }
}
