package di;

import android.content.Context;

import app.heartbeat.HeartBeatStorage;
import inject.InstanceProvider;

/** Builds the heart beat storage of the given context. */
public final class HeartBeatStorageLoader implements InstanceProvider<HeartBeatStorage> {
  private final Context context;

  public HeartBeatStorageLoader(Context context) {
    this.context = context;
  }

  @Override
  public HeartBeatStorage get() {
    return new HeartBeatStorage(context);
  }
}
