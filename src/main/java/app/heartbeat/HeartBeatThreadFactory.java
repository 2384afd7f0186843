/*
 * Names every thread it creates heartbeat-information-executor, first reading
 * HeartBeatController.INIT_TRIGGER so that class is initialized before any thread exists.
 */
package app.heartbeat;

import java.util.concurrent.ThreadFactory;

public final class HeartBeatThreadFactory implements ThreadFactory {
  public static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

  @Override
  public Thread newThread(Runnable r) {
    // Reading the field makes sure HeartBeatController is initialized.
    int initTrigger = HeartBeatController.INIT_TRIGGER;
    return new Thread(r, "heartbeat-information-executor");
  }
}
