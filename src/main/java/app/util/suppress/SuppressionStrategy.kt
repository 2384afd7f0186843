package app.util.suppress

/** How a second exception is recorded against the one already being thrown. */
abstract class SuppressionStrategy {
    abstract fun addSuppressed(original: Throwable, newException: Throwable)
}
