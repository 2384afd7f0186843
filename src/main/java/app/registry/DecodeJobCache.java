package app.registry;

import com.bumptech.glide.load.engine.f_2;
import com.bumptech.glide.load.engine.j_2;

import keys.CacheKey;
import transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds decode jobs keyed by CacheKey plus a sentinel job that callers can compare against to mark
 * a lookup that found nothing usable.
 */
public class DecodeJobCache {
  // Placeholder entry built from Object classes and an empty decoder list.
  public static final j_2<?, ?, ?> EMPTY_JOB =
      new j_2(
          Object.class,
          Object.class,
          Object.class,
          Collections.singletonList(
              new f_2<>(
                  Object.class,
                  Object.class,
                  Object.class,
                  Collections.emptyList(),
                  new UnitTranscoder<>(),
                  null)),
          null);
  /**
   * This map is not synchronized here; concurrent access must be guarded by callers.
   */
  public final androidx.collection.a_2<CacheKey, j_2<?, ?, ?>> jobCache =
      new androidx.collection.a_2<>();

  /**
   * Shared key slot that can be swapped atomically, so one CacheKey instance can be reused across
   * lookups without allocating.
   */
  public final AtomicReference<CacheKey> currentKey = new AtomicReference<>();
}
