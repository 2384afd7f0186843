/*
 * Value key that pairs a non-null Uri with an int flags value. Two keys are equal only when both
 * the Uri and the flags match.
 */
package gcm.task;

import android.net.Uri;

public final class UriKey {
    public final Uri uri;
    public final int flags;

    public UriKey(Uri uri, int flags) {
        // A null Uri is rejected here, so equals and hashCode can use the Uri without a null
        // check.
        if (uri == null) {
            throw new IllegalArgumentException("URI must not be null.");
        }
        this.uri = uri;
        this.flags = flags;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UriKey)) {
            return false;
        }
        UriKey other = (UriKey) obj;
        if (this.flags != other.flags) {
            return false;
        }
        if (!this.uri.equals(other.uri)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // XOR of the Uri hash and the flags gives equal keys the same hash, since equals compares
        // exactly these two fields.
        return this.uri.hashCode() ^ this.flags;
    }
}
