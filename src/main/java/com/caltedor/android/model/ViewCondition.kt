/*
 * Names a condition and maps string keys to lists of UI fields, with a static lookup by name.
 */
package com.caltedor.android.model

import java.util.ArrayList
import java.util.HashMap

class ViewCondition(val name: String) {
    var valueFieldMap : HashMap<String,ArrayList<UIField>> = HashMap()
    companion object {

        @JvmStatic
        fun getConditionByControlName(list: ArrayList<ViewCondition>?,name:String): ViewCondition? {
            // A null list or no match gives null; with duplicate names, the first in list order
            // wins.
            if(list==null) return null
            list.forEach {
                if( it.name==name)
                    return it
            }
            return  null
        }
    }
}
