/*
 * Takes a URL and a text to insert, plus a dismissal hook.
 */
package app.editor

interface InsertCallback {

    fun insert(url: String, alt: String)


    fun onDismiss()
}
