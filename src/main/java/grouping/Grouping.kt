/*
 * Exposes groups, and each Group is itself a Grouping, so groups can nest.
 */
package grouping

interface Grouping {
    val groups: Iterable<Group>
}
