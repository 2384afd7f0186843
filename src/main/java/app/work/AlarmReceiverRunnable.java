/*
 * Shared stateless Runnable whose run only reads a static field of the alarm scheduler broadcast
 * receiver and keeps no result.
 */
package app.work;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class AlarmReceiverRunnable implements Runnable {
  public static final AlarmReceiverRunnable INSTANCE = new AlarmReceiverRunnable();

  @Override public void run() {
    int receiverFlag = AlarmManagerSchedulerBroadcastReceiver.a;
  }
}
