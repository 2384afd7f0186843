package com.caltedor.android.bll.workflow.models

import com.caltedor.android.model.UIField

/**
 * A [HashMap] of [UIField]s keyed by string.
 */
class UIFieldMap : HashMap<String, UIField>() {

    /**
     * Removes the entry for [key] only if it is currently mapped to [value].
     * @return `true` if the entry was removed, `false` otherwise.
     */
    fun removeEntry(key: String, value: UIField) = remove(key, value)

}
