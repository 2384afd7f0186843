package app.events;

import com.google.firebase.events.Event;

/**
 * Subscriber to events of a certain type.
 *
 */
public interface Subscriber<T> {
  /**
   * Called once per delivered event; the type parameter matches the subscribed event payload type.
   */
  void onEvent(Event<T> event);
}
