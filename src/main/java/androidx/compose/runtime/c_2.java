package androidx.compose.runtime;

/**
 * Turns a kind numbered from 1 into its ordinal from 0: a GL location kind (1 attribute, 2 uniform)
 * or a Resource status (1 loading, 2 success, 3 error).
 */
public final class c_2 {
    public static int g(int kind) {
        return kind - 1;
    }
}
