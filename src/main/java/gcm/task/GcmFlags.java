/*
 * Holds four flag values and merges an array of flags into one bitmask with bitwise OR.
 */
package gcm.task;

public final class GcmFlags {
    public static final int[] flagValues = {2, 1, 4, 8};

    public static int combineFlags(int[] flags) {
        // A null array gives 0; for example, {2, 4} gives 6.
        if (flags == null) {
            return 0;
        }
        int ret = 0;
        for (int flag : flags) {
            ret |= flag;
        }
        return ret;
    }
}
