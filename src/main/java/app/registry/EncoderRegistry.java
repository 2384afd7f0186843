package app.registry;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains all known encoders that can encode a given data type.
 */
public class EncoderRegistry {
  /**
   * Entries are kept in insertion order; nothing here sorts or deduplicates them, so registration
   * order is the only ordering callers can rely on.
   */
  public final List<EncoderEntry<?>> encoders = new ArrayList<>();

  /** An entry in the list of available {@link Encoder}s. */
  public static final class EncoderEntry<T> {
    public final Class<T> dataClass;
    public final Encoder<T> encoder;

    /**
     * Both fields are final and the type parameter ties the encoder to the class it was registered
     * for.
     */
    public EncoderEntry(Class<T> dataClass, Encoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }
  }
}
