package app.event

/**
 * Generic base type with no members.
 */
abstract class Mapping<P, R>
