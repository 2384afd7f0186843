/*
 * Wraps another Key together with an int id so that keys differing only in id hash, compare and
 * digest apart. Both equals and hashCode combine the wrapped key with the id.
 */
package app.cache.key;

import app.cache.hash.Hashing;
import app.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IdentifiedKey implements Key {
    public final int id;
    public final Key key;

    public IdentifiedKey(int id, Key key) {
        this.id = id;
        this.key = key;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {

        key.updateDigest(messageDigest);
        // The id goes in after the wrapped key's bytes as four big-endian bytes, since ByteBuffer
        // defaults to big-endian; id 1 adds 00 00 00 01.
        messageDigest.update(ByteBuffer.allocate(4).putInt(id).array());
    }

    @Override
    public boolean equals(Object obj) {

        final boolean result;

        if (obj instanceof IdentifiedKey) {
            IdentifiedKey other = (IdentifiedKey) obj;
            result = id == other.id && key.equals(other.key);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {

        return Hashing.hash(key, id);
    }
}
