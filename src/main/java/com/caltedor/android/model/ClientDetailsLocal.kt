/*
 * Holds client data in flat form, with address and primary contact values as separate nullable
 * strings.
 */
package com.caltedor.android.model

/**
 * Only id is fixed; every other property is a var, so equals and hashCode change whenever one is
 * reassigned.
 */
data class ClientDetailsLocal(val id: Long, var name: String?, var clientLogo: String?, var clientEmail: String?, var website: String?,
                              var addressLine1: String?,
                              var addressLine2: String?,
                              var city: String?,
                              var state: String?,
                              var zipCode: String?,
                              var country: String?,
                              var primaryContactPerson: String?,
                              var primaryContactEmail: String?,
                              var primaryContactNumber: String?
)
