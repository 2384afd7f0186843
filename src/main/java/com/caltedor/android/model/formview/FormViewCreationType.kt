/*
 * Maps integer creation-type codes to three singleton cases, and each case keeps its code in
 * value.
 */
package com.caltedor.android.model.formview

sealed class FormViewCreationType(val value: Int) {

    object Global : FormViewCreationType(value = GLOBAL)

    object Local : FormViewCreationType(value = LOCAL)

    object AutoCreated : FormViewCreationType(value = AUTO_CREATED)

    companion object {
        private const val GLOBAL = 0
        private const val LOCAL = 1
        private const val AUTO_CREATED = 2

        /**
         * Turns a stored code into its case, for example 1 gives Local; any code other than 0, 1
         * or 2 throws NotImplementedError rather than returning a default.
         */
        fun get(value: Int): FormViewCreationType {
            return when (value) {
                GLOBAL -> {
                    Global
                }
                LOCAL -> {
                    Local
                }
                AUTO_CREATED -> {
                    AutoCreated
                }
                else -> {
                    throw NotImplementedError("creation type not found for : $value")
                }
            }
        }
    }
}
