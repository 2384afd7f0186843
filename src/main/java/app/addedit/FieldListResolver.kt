package app.addedit

import app.session.AppDataCache
import com.caltedor.android.model.UIField

/**
 * Finds the fields of the schema a reference field points at when the form holds no field list
 * for that schema: they are read from the cached schemas of the current app.
 */
object FieldListResolver {
    fun resolve(field: UIField, loadedLists: HashMap<String, ArrayList<UIField>>): ArrayList<UIField>? {
        val typeId = field.referenceTypeId ?: return null
        return loadedLists[typeId]
            ?: AppDataCache.uiSchemaMap[AppDataCache.currentAppIdentification]?.get(typeId)?.fields
    }
}
