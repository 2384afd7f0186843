/*
 * Read-only set marker type that adds nothing beyond Set.
 */
package app.collections

interface PersistentSet<out E> : Set<E> {

}
