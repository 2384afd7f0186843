/*
 * Receives a result value, and an optional flag marks it as a deletion.
 */
package app.ui.callbacks

interface ValueListener {
    fun onResult(result:Any,delete:Boolean=false)
}
