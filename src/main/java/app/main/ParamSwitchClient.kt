/*
 * Holds a user model together with a numeric client ID.
 */
package app.main

import com.caltedor.android.model.User

data class ParamSwitchClient(val user: User, val clientID: Long)
