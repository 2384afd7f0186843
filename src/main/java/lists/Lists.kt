package lists

/** A read-only view of this list: later changes to the list show through it. */
fun <T> List<T>.toReadOnlyList(): List<T> = java.util.Collections.unmodifiableList(this)
