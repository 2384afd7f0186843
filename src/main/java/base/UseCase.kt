package base

/**
 * Base type for use cases that take a P and give back an R. P is contravariant.
 */
abstract class UseCase<in P, R>
