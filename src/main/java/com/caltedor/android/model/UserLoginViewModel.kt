/*
 * Login payload for a client; Gson maps "User" and "Apps", which stay null when absent.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class UserLoginViewModel(clientId: Long) : Client(clientId) {
    @SerializedName("User")
    var user: User? = null

    @SerializedName("Apps")
    var apps: ArrayList<App>? = null
}
