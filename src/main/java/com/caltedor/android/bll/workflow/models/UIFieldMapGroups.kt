package com.caltedor.android.bll.workflow.models

/**
 * A [HashMap] of [UIFieldMap]s keyed by string.
 */
class UIFieldMapGroups : HashMap<String, UIFieldMap>() {

    /**
     * Removes the entry for [key] only if it is currently mapped to [value].
     * @return `true` if the entry was removed, `false` otherwise.
     */
    fun removeEntry(key: String, value: UIFieldMap) = remove(key, value)

}
