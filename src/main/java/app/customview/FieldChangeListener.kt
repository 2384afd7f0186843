package app.customview

/**
 * Reports the value chosen for a field, with its title, whether the chooser is being dismissed and
 * whether several values could be chosen.
 */
interface FieldChangeListener {
    fun onFieldChanged(
        value: String?,
        fieldName: String?,
        title: String?,
        isDismiss: Boolean,
        isMultiple: Boolean
    )
}
