/*
 * Carries client-creation input; the image path and routing details are optional.
 */
package app.domain.user

import com.caltedor.android.model.User
import com.caltedor.android.model.UserRoutingDetails

data class ParamCreateClient(val name: String, val primaryContact: User, val imagePath: String?, val selectedRegionInfo: UserRoutingDetails?) {
}
