/*
 * Groups a user with their apps and clients; every part may be null.
 */
package com.caltedor.android.model

import java.util.ArrayList

class UserCredential {
    var User: User? = null
    var Apps: ArrayList<App>? = null
    var Clients: ArrayList<Client>? = null
}
