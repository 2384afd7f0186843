/*
 * Holds a shared placeholder LoadPath, a per-instance map from MultiClassKey to LoadPath, and one
 * atomic key slot; the class defines no methods that use them.
 */
package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class DecodeJobCache {
  // Placeholder entry built from Object classes and an empty decoder list.
  public static final LoadPath<?, ?, ?> EMPTY_JOB =
      new LoadPath(
          Object.class,
          Object.class,
          Object.class,
          Collections.singletonList(
              new DecodePath<>(
                  Object.class,
                  Object.class,
                  Object.class,
                  Collections.emptyList(),
                  new UnitTranscoder<>(),
                  null)),
          null);
  /**
   * ArrayMap uses binary search over key hashes and does no locking of its own, and this class
   * adds none.
   */
  public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> jobCache =
      new ArrayMap<>();

  /**
   * Starts as null and holds at most one key at a time.
   */
  public final AtomicReference<MultiClassKey> currentKey = new AtomicReference<>();
}
