/*
 * Copies the six matching fields of a server user record into the domain user model one by one,
 * with no conversion, defaulting or validation.
 */
@file:JvmName("UserBasicInfoMappersKt")

package com.caltedor.android.model.mappers

import com.caltedor.android.model.UserBasicInfo
import com.caltedor.android.model.UserBasicInfoServer

fun mapUserBasicInfoServerToDomain(input: UserBasicInfoServer): UserBasicInfo {
    return UserBasicInfo(
        id = input.id,
        email = input.email,
        familyName = input.familyName,
        givenName = input.givenName,
        phoneNumber = input.phoneNumber,
        capitalizedNameIcon = input.capitalizedNameIcon
    )
}
