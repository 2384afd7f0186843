/*
 * A value type whose instances all equal one another, hash to 0 and print as Scope['null'].
 */
package app.scope

class NullScope() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NullScope) return false
        if (null != null) return false
        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "Scope['null']"
    }
}
