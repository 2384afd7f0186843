/*
 * Maps integer permission codes to a fixed set of sharing levels. Any code it does not recognize
 * is kept in Unknown, so the original number can still be read back through value.
 */
package com.caltedor.android.model.formview

sealed class FormViewPermissionType(val value: Int) {

    object Private : FormViewPermissionType(1)
    object Public : FormViewPermissionType(2)
    object SpecificPeople : FormViewPermissionType(3)
    object SpecificRole : FormViewPermissionType(4)
    /**
     * Not a singleton and not a data class: each get call with an unlisted code builds a new
     * instance, so two Unknown(5) objects are not equal.
     */
    class Unknown(value: Int) : FormViewPermissionType(value)

    companion object {
        /**
         * Contains only the four known types, in code order 1 to 4. Unknown is never included.
         */
        val permissionTypeList by lazy {
            arrayListOf<FormViewPermissionType>().apply {
                add(Private)
                add(Public)
                add(SpecificPeople)
                add(SpecificRole)
            }
        }

        /**
         * For example, get(3) returns SpecificPeople, and get(0) returns a new Unknown whose value
         * is 0.
         */
        fun get(value: Int): FormViewPermissionType {
            return when (value) {
                1 -> Private
                2 -> Public
                3 -> SpecificPeople
                4 -> SpecificRole
                else -> Unknown(value)
            }
        }
    }
}
