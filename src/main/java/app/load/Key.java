package app.load;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A cache key: equal keys must give equal hashCodes and add the same bytes to a digest.
 */
public interface Key {
    Charset CHARSET = Charset.forName("UTF-8");

    /** Adds the bytes that identify this key to messageDigest. */
    void updateDigest(MessageDigest messageDigest);
}
