/*
 * Memoizing map: get returns the stored value for a key, or computes it with create and keeps it.
 */
package mlkit.common;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.HashMap;
import java.util.Map;

/** Computing map with key and value generic types. */
@KeepForSdk
public abstract class ComputingCache<K, V> {
  private final Map<K, V> cache = new HashMap<>();

  @RecentlyNonNull
  @KeepForSdk
  public V get(@RecentlyNonNull K key) {
    // create runs while holding the lock, so concurrent gets wait and each key is computed only
    // once.
    synchronized (cache) {
      if (cache.containsKey(key)) {
        return cache.get(key);
      }
      V value = create(key);
      cache.put(key, value);
      return value;
    }
  }

  @RecentlyNonNull
  @KeepForSdk
  public abstract V create(@RecentlyNonNull K key);
}
