package mlkit.common;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * Phantom reference for when an object is made phantom reachable. Holds a cleanup task.
 */
public final class CleanupReference extends PhantomReference<Object> {
  /**
   * Registry of live cleanup references; it is stored here but not changed by this class.
   */
  public final Set<CleanupReference> references;
  public final Runnable cleanupTask;

  /*
   * Creates a new phantom reference that refers to the given object and is registered with the
   * given queue.
   *
   * @param referent: The object the new phantom reference will refer to
   * @param queue: The queue with which the reference is to be registered, or null if registration
   * is not required
   */
  public CleanupReference(Object referent, ReferenceQueue queue,
      Set references, Runnable cleanupTask) {
    // A phantom reference never returns its referent, so the cleanup task must not depend on it.
    super(referent, queue);
    this.references = references;
    // Task to run when the reference is taken off its queue.
    this.cleanupTask = cleanupTask;
  }
}
