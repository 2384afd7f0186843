/*
 * Finds the cached UI field for key by app, then type, and emits a show-input event.
 */
package telsania

import app.session.AppDataCache

suspend fun TelsaNiaViewModel.chooseOption(key: String) {

    val uiField = AppDataCache.uiFieldMap
        .get(entityArgs!!.appIdentification)!!
        .get(entityArgs!!.typeId)!!
        .get(key)!!

    locationEvent.value = ParamShowUIControlInputView(uiField)
}
