/*
 * Single-method callback that receives one selected string value.
 */
package app.mapmarker

interface StringCallback {
    fun onSelected(value: String)
}
