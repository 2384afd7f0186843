package internal;

/** Null checks with Kotlin's messages. */
public final class Intrinsics {
    private Intrinsics() {
    }

    /** Throws a NullPointerException naming the expression when value is null. */
    public static void i(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Throws a NullPointerException naming the parameter when value is null. */
    public static void j(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
