package gcm.task;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

public final class ParcelCompat {

    /**
     * Cached result of the check whether bundle strings can be read with {@code Parcel.readString}.
     */
    public static Boolean parcelStringSupported;

    /**
     * Reads the callback string from the parcel.
     */
    public static String readCallbackString(Parcel parcel) {
        boolean useReadString = false;
        // The probe runs once per process under the class lock; later calls only read the cached
        // answer.
        synchronized (ParcelCompat.class) {
            if (parcelStringSupported == null) {
                Bundle b = new Bundle();
                b.putString("key", "value");
                Parcel p = Parcel.obtain();
                b.writeToParcel(p, 0);
                // Rewinds so the probe reads the bundle header from the start.
                p.setDataPosition(0);
                try {
                    check(p.readInt() > 0); // Read the bundle length.
                    check(p.readInt() == 1279544898); // Bundle magic number.
                    check(p.readInt() == 1); // Number of elements.
                    // True only when a plain readString right after the header returns the key.
                    parcelStringSupported = "key".equals(p.readString());
                } catch (RuntimeException e) {
                    // Fall back to parcel.readValue.
                    parcelStringSupported = false;
                } finally {
                    // Recycled on every path, including a failed check.
                    p.recycle();
                }
            }
            useReadString = parcelStringSupported;
        }
        if (useReadString) {
            return parcel.readString();
        } else {
            // A null or non-string value gives null back to the caller.
            Object value = parcel.readValue(null);
            if (!(value instanceof String)) { // Covers null.
                Log.w("FJD.GooglePlayReceiver", "Bad callback received, terminating");
                return null;
            }
            return (String) value;
        }
    }

    public static void check(boolean expected) {
        if (!expected) {
            throw new IllegalStateException();
        }
    }
}
