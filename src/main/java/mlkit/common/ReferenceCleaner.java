package mlkit.common;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Holds a reference queue and the registered cleanup references. */
public class ReferenceCleaner {
  /**
   * Cleanup references are enqueued here once their referents become phantom reachable.
   */
  public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
  /**
   * Synchronized because registration and removal may happen from different threads.
   */
  public final Set<CleanupReference> references =
      Collections.synchronizedSet(new HashSet<CleanupReference>());
}
