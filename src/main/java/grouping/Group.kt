/*
 * A Grouping that also carries a name, value, key and data items.
 */
package grouping

interface Group : Grouping {
    val name: String
    val value: Any
    val data: Iterable<Any>
    val key: Any
}
