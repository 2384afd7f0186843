/*
 * Records newException on original using the standard Throwable.addSuppressed, which throws
 * IllegalArgumentException if both are the same object.
 */
package app.util.suppress

open class SuppressedExceptionHandler : SuppressionStrategy() {
    override fun addSuppressed(original: Throwable, newException: Throwable) {
        original.addSuppressed(newException)
    }
}
