package app.details.ui

import com.caltedor.android.model.UIField

/**
 * A details row that loads the storage settings of its multimedia [field] before showing the
 * entries at [settingsIndex]; count is the number of entries listed so far.
 */
interface LoadStorageSettings {
    val field: UIField
    val settingsIndex: Int
    fun loadStorage(field: UIField, index: Int, count: Int, refresh: Boolean)
}
