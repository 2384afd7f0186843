/*
 * Extends User with a nullable list of client view models and a nullable last-modified date, both
 * null until set.
 */
package com.caltedor.android.model

import ej.c_2
import java.util.ArrayList
import java.util.Date

class UserViewModel(id: String) : User(id) {

    @c_2("Clients")
    var clients: ArrayList<ClientViewModel>? = null

    @c_2("LastModifiedDate")
    var lastModifiedDate : Date? = null
}
