/*
 * Holds the mutable, nullable primary contact's name, email and number.
 */
package com.caltedor.android.model

data class Contacts(
        var primaryContactPerson: String?,
        var primaryContactEmail: String?,
        var primaryContactNumber: String?
)
