/*
 * Keeps, for each main throwable, a list of the throwables it suppressed in a concurrent map keyed
 * by WeakThrowableKey objects, rather than calling addSuppressed on the throwable. Each call
 * rejects self-suppression and null, purges entries that appear in the registry's reference queue,
 * then finds or creates the list and appends.
 */
package app.suppress;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

import suppression.SuppressionRecorder;

public final class WeakSuppressionRecorder extends SuppressionRecorder {
  public final WeakThrowableMap registry = new WeakThrowableMap();

  @Override
  public final void addSuppressed(Throwable main, Throwable similar) {
    if (similar == main) {
      throw new IllegalArgumentException("Self suppression is not allowed.", similar);
    }

    Objects.requireNonNull(similar, "The suppressed exception cannot be null.");

    WeakThrowableMap registry = this.registry;
    // Drop the entries whose throwables were garbage collected.
    while (true) {
      Reference reference = ((ReferenceQueue) registry.queue).poll();
      if (reference == null) {
        break;
      }
      ((ConcurrentHashMap) registry.map).remove(reference);
    }
    // The lookup key carries no queue; only the key actually stored is registered with it.
    WeakThrowableKey lookupKey = new WeakThrowableKey(main, null);
    List list = (List) ((ConcurrentHashMap) registry.map).get(lookupKey);
    if (list == null) {
      list = new Vector<>(2);
      // putIfAbsent settles a race: if another thread stored a list first, that list is used, so
      // neither thread's throwable is lost.
      List existing = (List) ((ConcurrentHashMap) registry.map)
          .putIfAbsent(new WeakThrowableKey(main, (ReferenceQueue) registry.queue), list);
      if (existing != null) {
        list = existing;
      }
    }
    list.add(similar);
  }

  public WeakSuppressionRecorder() {
    super(1);
  }
}
