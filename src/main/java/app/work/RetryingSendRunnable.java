/*
 * Runs one send attempt for an event. It first runs a store cleanup section under the dispatcher's
 * guard, then checks for an active connected network. Without a connection it runs a GuardedCall
 * under the guard; with one it sends directly using the current attempt number. A
 * SynchronizationException reschedules the event with attempt + 1, and onComplete runs on every
 * exit, including other exceptions.
 */
package app.work;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import app.calls.GuardedCall;
import app.cleanup.StoreCleanupSection;
import app.store.PendingEventStore;
import app.sync.CriticalSectionRunner;
import app.transport.EventContext;

import java.util.Objects;

public final class RetryingSendRunnable implements Runnable {
  public final DialogShowListener dispatcher;
  public final EventContext event;

  public RetryingSendRunnable(DialogShowListener dispatcher, EventContext event, int attempt, Runnable onComplete) {
    this.dispatcher = dispatcher;
    this.event = event;
    this.attempt = attempt;
    this.onComplete = onComplete;
  }

  @Override public void run() {
    DialogShowListener dispatcher = this.dispatcher;
    EventContext event = this.event;
    int attempt = this.attempt;
    Runnable onComplete = this.onComplete;
    try {
      CriticalSectionRunner sender = dispatcher.guard;
      PendingEventStore store = dispatcher.eventStore;
      // A null store throws here, before the guarded cleanup, and still reaches the finally block.
      Objects.requireNonNull(store);
      sender.runGuarded(new StoreCleanupSection(store));
      // "connectivity" is the system service name for ConnectivityManager; no active network
      // counts as disconnected.
      NetworkInfo activeNetworkInfo = ((ConnectivityManager) dispatcher.context.getSystemService("connectivity")).getActiveNetworkInfo();
      boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
      if (!connected) {
        dispatcher.guard.runGuarded(new GuardedCall(dispatcher, event, attempt));
      } else {
        dispatcher.send(event, attempt);
      }
    } catch (SynchronizationException e) {
      dispatcher.scheduler.schedule(event, attempt + 1);
    } finally {
      onComplete.run();
    }
  }

  public final int attempt;
  public final Runnable onComplete;
}
