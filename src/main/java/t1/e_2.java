package t1;

/**
 * Null checks and string joins that the Java listeners call, in the form Kotlin's compiler emits:
 * j checks a parameter, i an expression value, h any value, t reports a lateinit property that was
 * read before being set, r joins a string with a value, d tells whether two values are equal
 * (two nulls are equal).
 */
public final class e_2 {

    private e_2() {
    }

    public static void j(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }

    public static void i(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void h(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void t(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    public static boolean d(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static String r(String text, Object value) {
        return text + value;
    }
}
