/*
 * Supplies a new, empty, mutable HashMap of string keys on every call.
 */
package app.addedit

object EmptyMapFactory : () -> HashMap<String, Any> {
    override fun invoke(): HashMap<String, Any> = HashMap()
}
