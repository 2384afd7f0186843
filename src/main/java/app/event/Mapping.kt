package app.event

/**
 * Generic base type of use cases that map a P to an R through [execute].
 */
abstract class Mapping<P, R> {
    /** Runs the mapping; a subclass that maps through its own members has none. */
    open suspend fun execute(parameters: P): R =
        throw UnsupportedOperationException("${javaClass.simpleName} does not run execute")
}
