/*
 * Transcoder entries are grouped by named bucket, and the order in which buckets were first seen
 * sets their priority when getTranscodeClasses collects matching output classes. Both methods lock
 * the registry instance.
 */
package app.registry;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Contains all known transcoders that translate one resource type into another. */
public class TranscoderRegistry {
  /**
   * Insertion order is priority order; getOrCreateEntries adds a bucket only once, so no
   * duplicates enter through it.
   */
  public final List<String> bucketPriorityList = new ArrayList<>();
  public final Map<String, List<TranscoderEntry<?, ?>>> transcoders = new HashMap<>();

  /** Registers the bucket if it is new and returns its entry list, creating an empty one when missing. */
  public final synchronized List<TranscoderEntry<?, ?>> getOrCreateEntries(String bucket) {
    if (!bucketPriorityList.contains(bucket)) {
      bucketPriorityList.add(bucket);
    }
    List<TranscoderEntry<?, ?>> entries = transcoders.get(bucket);
    if (entries == null) {
      entries = new ArrayList<>();
      transcoders.put(bucket, entries);
    }
    return entries;
  }

  @SuppressWarnings("unchecked")
  public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
      Class<Z> decodedClass, Class<R> transcodedClass) {
    List<Class<R>> result = new ArrayList<>();

    // Buckets earlier in the list contribute their classes first, so bucket order shows in the
    // result order.
    for (String bucket : bucketPriorityList) {
      List<TranscoderEntry<?, ?>> entries = transcoders.get(bucket);
      if (entries == null) {
        continue;
      }
      for (TranscoderEntry<?, ?> entry : entries) {
        // The contains check keeps each output class once; for example, two buckets that both map
        // Bitmap to BitmapDrawable yield a single BitmapDrawable.
        if (entry.handles(decodedClass, transcodedClass) && !result.contains(entry.toClass)) {
          result.add((Class<R>) entry.toClass);
        }
      }
    }

    return result;
  }

  public static class TranscoderEntry<Z, R> {
    public final Class<Z> fromClass;
    public final Class<R> toClass;
    public final ResourceDecoder<Z, R> transcoder;

    public TranscoderEntry(Class<Z> fromClass, Class<R> toClass, ResourceDecoder<Z, R> transcoder) {
      this.fromClass = fromClass;
      this.toClass = toClass;
      this.transcoder = transcoder;
    }

    /**
     * Matches when the entry accepts a supertype of the given source and produces a subtype of the
     * wanted target; for example, an entry from Object to String handles (Integer, CharSequence).
     */
    public boolean handles(Class<?> fromClass, Class<?> toClass) {
      return this.fromClass.isAssignableFrom(fromClass)
          && toClass.isAssignableFrom(this.toClass);
    }
  }
}
