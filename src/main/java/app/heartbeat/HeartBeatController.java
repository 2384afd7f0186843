/*
 * Answers heart beat queries by recording the current time for the given id and for the shared key
 * fire-global in a HeartBeatStorage from storageProvider. It then folds the two yes/no results
 * into a code from 1 to 4. The constructor wires the storage provider from the context and keeps
 * the component set. HeartBeatThreadFactory reads INIT_TRIGGER.
 */
package app.heartbeat;

import android.content.Context;

import di.HeartBeatStorageLoader;
import di.Lazy;

import inject.InstanceProvider;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Records heart beats per key and for the global key 'fire-global'. */
public class HeartBeatController implements HeartBeatInfoProvider {
  /**
   * Assigned in the static block rather than inline, so it is not a compile-time constant, and
   * reading it from another class runs this class's static initialization.
   */
  public static final int INIT_TRIGGER;
  private static final String GLOBAL = "fire-global";
  public InstanceProvider<HeartBeatStorage> storageProvider;
  public final Set<HeartBeatComponent> components;

  static {
    INIT_TRIGGER = 0;
  }

  public HeartBeatController(Context context, Set<HeartBeatComponent> heartBeatComponents) {
    Lazy<HeartBeatStorage> lazyStorage = new Lazy<>(new HeartBeatStorageLoader(context));
    // The executor is created but not kept.
    new ThreadPoolExecutor(
            0,
            1,
            30L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(),
            HeartBeatThreadFactory.INSTANCE);
    this.storageProvider = lazyStorage;
    this.components = heartBeatComponents;
  }

  /** {@inheritDoc} */
  @Override
  public int getHeartBeatCode(String id) {
    long millis = System.currentTimeMillis();
    // The id is recorded first, and both records use the same millis, so the id and the global key
    // are judged against one instant.
    boolean shouldSendSDK = storageProvider.get().recordHeartBeat(id, millis);
    HeartBeatStorage storage = storageProvider.get();
    boolean shouldSendGlobal;
    // recordHeartBeat is a synchronized instance method, so this block holds the same storage
    // monitor that the call takes again.
    synchronized (storage) {
      shouldSendGlobal = storage.recordHeartBeat(GLOBAL, millis);
    }

    // Example: the first call of a day for a new id, when the global key was already recorded
    // today, gives shouldSendSDK true and shouldSendGlobal false, so the result is 2.
    if (shouldSendSDK && shouldSendGlobal) {
      return 4;
    } else if (shouldSendGlobal) {
      return 3;
    } else if (shouldSendSDK) {
      return 2;
    }
    return 1;
  }
}
