/*
 * Closed set of form view types, each tagged with an integer code; Kanban and Calender carry a
 * mutable pivot field.
 */
package com.caltedor.android.model.formview

sealed class FormViewType(val value : Int) {
    object List : FormViewType(1)
    class Kanban(var pivotField : String) : FormViewType(2)
    class Calender(var pivotField : String = "CreateDate") : FormViewType(3)
    object Chart : FormViewType(4)
    class Unknown(value : Int) : FormViewType(value)
}
