/*
 * Holds a postal address in which every part may be null.
 */
package com.caltedor.android.model

/**
 * As a data class, equality and hashCode cover all six fields.
 */
data class Address(
    var addressLine1: String?,
    var addressLine2: String?,
    var city: String?,
    var state: String?,
    var zipCode: String?,
    var country: String?
)
