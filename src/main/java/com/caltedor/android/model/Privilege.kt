/*
 * Holds a privilege's ID, name, code and selection flag, with helpers that copy one privilege or a
 * whole list.
 */
package com.caltedor.android.model

class Privilege (var PrivilegeID: String) {

    var PrivilegeName:String? = null

    var PrivilegeCode:Int = 0

    var IsSelected:Boolean = false

    /**
     * Copies fields from another privilege. A null source gives an empty ID and name, code 0 and
     * not selected, and a null name becomes an empty string.
     */
    constructor(privilege: Privilege?): this(privilege?.PrivilegeID ?: "")  {
        this.PrivilegeName = privilege?.PrivilegeName ?: ""
        this.PrivilegeCode = privilege?.PrivilegeCode ?: 0
        this.IsSelected = privilege?.IsSelected ?: false
    }

    companion object {
        /**
         * A null input returns null, but an empty list returns a new empty list. Each element is
         * copied through the copy constructor.
         */
        fun copyList(list: ArrayList<Privilege>?): ArrayList<Privilege>? {
            if (list == null)
                return null

            val result = ArrayList<Privilege>()

            list.forEach {
                result.add(Privilege(it))
            }
            return result
        }
    }
}
