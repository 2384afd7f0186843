package app.registry;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

/** Contains all known {@link ResourceEncoder}s indexed by the type of data the encoder can encode. */
public class ResourceEncoderRegistry {
  /**
   * Search walks this list front to back, so an earlier broad entry, such as one for Object,
   * shadows later specific ones.
   */
  public final List<ResourceEncoderEntry<?>> encoders = new ArrayList<>();

  /**
   * Returns the first registered {@link ResourceEncoder} that can encode data of the given class,
   * or {@code null} if no such encoder is available.
   */
  @SuppressWarnings("unchecked")
  public synchronized <Z> ResourceEncoder<Z> getEncoder(Class<Z> dataClass) {
    // Size is read once; the method is synchronized, so registrations that share this lock cannot
    // change the list during the loop.
    int size = encoders.size();
    for (int i = 0; i < size; i++) {
      ResourceEncoderEntry<?> encoder = encoders.get(i);
      // Matches supertypes too, so an encoder registered for a parent class serves any subclass.
      if (encoder.dataClass.isAssignableFrom(dataClass)) {
        return (ResourceEncoder<Z>) encoder.encoder;
      }
    }

    return null;
  }

  public static final class ResourceEncoderEntry<T> {
    public final Class<T> dataClass;
    public final ResourceEncoder<T> encoder;

    public ResourceEncoderEntry(Class<T> dataClass, ResourceEncoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }
  }
}
