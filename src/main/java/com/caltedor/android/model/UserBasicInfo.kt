/*
 * User identity and contact details; id and email are non-null.
 */
package com.caltedor.android.model

data class UserBasicInfo(
    val id: String,
    val email: String,
    val givenName: String?,
    val familyName: String?,
    val phoneNumber: String?,
    val capitalizedNameIcon: String?
)
