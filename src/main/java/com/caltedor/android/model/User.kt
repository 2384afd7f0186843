/*
 * Serializable user record whose properties map to JSON keys through Gson's SerializedName
 * annotations; contactNo has none, so Gson uses its property name.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class User(id: String) : Serializable {
    @SerializedName("Name")
    var name : String? = null
    @SerializedName("Id")
    val id: String
    @SerializedName("Email")
    var email: String? = null
    @SerializedName("Password")
    var password: String? = null
    @SerializedName("RoleId")
    var roleId: String? = null
    @SerializedName("SocialTypeId")
    var socialTypeId: String? = null
    @SerializedName("UserProvider")
    var userProvider : Int = 1
    @SerializedName("ProfilePicData")
    var pictureData: String? = null
    @SerializedName("IsDefaultUser")
    var isDefaultUser: Boolean = false
    @SerializedName("IsSignupUser")
    var isSignupUser: Boolean = false
    var contactNo : String? = null

    /**
     * Sets the read-only id from the primary constructor parameter.
     */
    init {
        this.id = id
    }

    /**
     * Passes the same id to the primary constructor, then copies each other property; any new
     * property needs adding here or copies drop it.
     */
    constructor(user: User) : this(user.id) {
        name = user.name
        email = user.email
        password = user.password
        roleId = user.roleId
        socialTypeId = user.socialTypeId
        userProvider = user.userProvider
        pictureData = user.pictureData
        isDefaultUser = user.isDefaultUser
        isSignupUser = user.isSignupUser
        contactNo = user.contactNo
    }
}
