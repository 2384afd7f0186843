/*
 * Lets a host prefill the name dialog and receive the submitted name; a null initial name leaves
 * the field empty.
 */
package app.marketplace2

interface NameSubmitCallback {
    fun getInitialName(): String?

    fun onNameSubmitted(name: String)
}
