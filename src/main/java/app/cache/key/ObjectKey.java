/*
 * Adapts any non-null object into a Key. Its equality and hashCode are the wrapped object's, and
 * its digest bytes come from the object's toString text.
 */
package app.cache.key;

import app.load.Key;
import app.util.StringBuilderUtil;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        // Null is rejected here with a NullPointerException, so the later toString, equals and
        // hashCode calls never meet a null object.
        this.object = Objects.requireNonNull(object, "Argument must not be null");
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Two objects with the same toString text give the same digest bytes even if their equals
        // says they differ.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilderUtil.build(android.support.v4.media.b_2.a("ObjectKey{object="), object, '}');
    }
}
