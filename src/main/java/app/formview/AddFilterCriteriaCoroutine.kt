/*
 * Clears the rule being edited and signals a successful save.
 */
package app.formview

import app.event.SingleEvent

fun FormViewModifierViewModel.addFilterCriteria(){
    editingRule = null
    saveSuccessEvent.setValue(SingleEvent(true))
}
