/*
 * Wraps a value with a mutable handled flag. Equality and the hash cover both, so marking an event
 * handled changes them, and equals accepts only exact SingleEvent instances.
 */
package app.event

open class SingleEvent<out T>(val value: T) {
    var handled = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (SingleEvent::class.java != other?.javaClass) return false
        other as SingleEvent<*>
        if (value != other.value) return false
        return handled == other.handled
    }

    override fun hashCode(): Int {
        return (value?.hashCode() ?: 0) * 31 + handled.hashCode()
    }
}
