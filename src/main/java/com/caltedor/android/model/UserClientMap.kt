/*
 * Links a user id to a client id; the body-declared id is excluded from equality.
 */
package com.caltedor.android.model

data class UserClientMap (
    val userId: String,
    val clientId: Long
) {
    var id: Long = 0
}
