package api.requests

import com.caltedor.android.model.UserRoutingDetails

/**
 * Data class to hold all initialized server details
 */
data class UrlProviderData(
    val clientId: Long,
    val userRoutingDetails: UserRoutingDetails
)
