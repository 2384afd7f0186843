package app.routing.repository

import com.caltedor.android.model.UserRoutingDetails

/**
 * The regions (data centres) that serve users, as the server lists them and as stored here.
 */
interface UserRoutingDetailsRepo {
    /** The routing details stored on this device. */
    suspend fun getUserRoutingDetails(): List<UserRoutingDetails>

    /** Asks the server which regions serve the user [email]. */
    suspend fun retrieveUserRoutingDetails(email: String): List<UserRoutingDetails>

    /** The stored routing details of the region [regionCode]. */
    fun getUserRoutingDetailsById(regionCode: String): UserRoutingDetails
}
