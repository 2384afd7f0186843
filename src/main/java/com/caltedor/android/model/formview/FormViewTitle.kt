/*
 * Names a form view's title, either as one of four fixed kinds or as caller-supplied text.
 */
package com.caltedor.android.model.formview

sealed class FormViewTitle {
    object DefaultList : FormViewTitle()
    object DefaultCal : FormViewTitle()
    object DefaultKanban : FormViewTitle()
    class Provided(val title: String?) : FormViewTitle()
    object LocalView : FormViewTitle()
}
