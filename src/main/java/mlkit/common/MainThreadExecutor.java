package mlkit.common;

import java.util.concurrent.Executor;

// Posts each runnable to the handler of the shared MlHandler thread.
public enum MainThreadExecutor implements Executor {
  INSTANCE;

  @Override
  public final void execute(Runnable r) {
    // Despite the name, runnables run on the MlHandler thread, not the main thread.
    MlHandler.getInstance().handler.post(r);
  }
}
