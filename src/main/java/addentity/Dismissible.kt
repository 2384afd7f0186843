/*
 * Declares a single close operation for anything that can be dismissed.
 */
package addentity

interface Dismissible {
    fun close()
}
