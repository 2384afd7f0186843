/*
 * Contract for obtaining a non-null FormView for a given RecordKey.
 */
package app.workflow

import com.caltedor.android.model.formview.FormView

interface FormViewResolver {
    fun resolveFormView(recordKey: RecordKey): FormView
}
