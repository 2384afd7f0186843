package base

/**
 * Base type for use cases that take a P and give back an R. P is contravariant.
 */
abstract class UseCase<in P, R> {
    /** Runs the use case; a use case that only publishes results through its own holder has none. */
    open suspend fun execute(params: P): R =
        throw UnsupportedOperationException("${javaClass.simpleName} does not run execute")
}
