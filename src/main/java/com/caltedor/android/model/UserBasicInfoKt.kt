/*
 * Builds a display name, treating blank names as missing.
 */
package com.caltedor.android.model

val UserBasicInfo.fullName: String?
    get() {
        if (givenName.isNullOrBlank() && familyName.isNullOrBlank()) return null
        if (givenName.isNullOrBlank()) return familyName
        if (familyName.isNullOrBlank()) return givenName
        // Both present: "Ann" and "Lee" yields "Ann Lee".
        return "$givenName $familyName"
    }
