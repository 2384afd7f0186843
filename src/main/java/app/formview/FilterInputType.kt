/*
 * Closed set of filter input kinds, chosen from a field and an operator. Variants that hold a
 * UIField carry it to build their view, while the objects carry no data. Because the class is
 * sealed, a when over it can be exhaustive, so a new variant must be handled wherever such a when
 * exists.
 */
package app.formview

import com.caltedor.android.model.UIField

sealed class FilterInputType {
    data class Text(val field: UIField) : FilterInputType()
    object Barcode : FilterInputType()
    data class TextRange(val field: UIField) : FilterInputType()
    /**
     * Stands for operators that take no value, so no input view is built.
     */
    object EmptyOperator : FilterInputType()
    data class DropDown(val field: UIField) : FilterInputType()
    data class UserSelection(val field: UIField) : FilterInputType()
    data class StatusSelection(val field: UIField) : FilterInputType()
    /**
     * Inside this class the name Boolean means this nested class, which is why Date2 spells out
     * kotlin.Boolean.
     */
    data class Boolean(val field: UIField) : FilterInputType()
    // equalityOperator: the operator is EQUAL or NOT_EQUAL
    data class Date2(val field: UIField, val equalityOperator: kotlin.Boolean) : FilterInputType()
    data class DateRange(val field: UIField) : FilterInputType()
    object RatingRange : FilterInputType()
    object ProgressBarRange : FilterInputType()
    data class Radio(val field: UIField) : FilterInputType()
    object Rating : FilterInputType()
    data class Form(val field: UIField) : FilterInputType()
    object NFC : FilterInputType()
    object ProgressBar2 : FilterInputType()
    data class RoleSelection(val field: UIField) : FilterInputType()
    data class InvitationStatusSelection(val field: UIField) : FilterInputType()
}
