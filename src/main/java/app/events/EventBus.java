package app.events;

import java.util.concurrent.Executor;

/**
 * A service that enables publication and subscription to events of a certain type.
 *
 */
public interface EventBus {
  <T> void subscribe(Class<T> type, Subscriber<? super T> subscriber);

  <T> void subscribeOn(Class<T> type, Executor executor, Subscriber<? super T> subscriber);
}
