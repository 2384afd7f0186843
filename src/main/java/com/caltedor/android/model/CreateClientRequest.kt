/*
 * Client creation payload in which every field carries a c_2 key, with contactNo keyed as
 * PrimaryContactNumber.
 */
package com.caltedor.android.model

import ej.c_2

data class CreateClientRequest(
        @c_2("Name") val name: String?,
        @c_2("ClientLogo") val clientLogo: String?,
        @c_2("PrimaryContactNumber")val contactNo: String?,
        @c_2("PrimaryContactEmail") val primaryContactEmail: String?
)
