/*
 * Shared Key instance that writes no bytes into a digest and prints as a fixed name, so it adds
 * nothing to any signature.
 */
package app.cache.key;

import app.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {

    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
