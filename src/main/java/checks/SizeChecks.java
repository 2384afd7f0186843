package checks;

/**
 * Argument checks for sizes handed to collection builders.
 */
public final class SizeChecks {
    private SizeChecks() {
    }

    /** Fails when a size is negative, naming the argument. */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
