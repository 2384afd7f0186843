/*
 * Callback that receives a new integer index.
 */
package app.customview

interface IndexChangeListener {
    fun onIndexChanged(index: Int)
}
