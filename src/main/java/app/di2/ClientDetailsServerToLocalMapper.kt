/*
 * Copies a server ClientDetailsServer record into the ClientDetailsLocal shape that is stored on
 * the device.
 */
package app.di2

import com.caltedor.android.model.ClientDetailsLocal
import com.caltedor.android.model.ClientDetailsServer

object ClientDetailsServerToLocalMapper : (ClientDetailsServer) -> ClientDetailsLocal {
    override fun invoke(server: ClientDetailsServer): ClientDetailsLocal {
        // Each field is copied under the same name and nothing is reshaped or checked. A field on
        // the server class reaches the local record only if it is listed here.
        return ClientDetailsLocal(
            id = server.id,
            name = server.name,
            clientLogo = server.clientLogo,
            clientEmail = server.clientEmail,
            website = server.website,
            addressLine1 = server.addressLine1,
            addressLine2 = server.addressLine2,
            city = server.city,
            state = server.state,
            zipCode = server.zipCode,
            country = server.country,
            primaryContactPerson = server.primaryContactPerson,
            primaryContactEmail = server.primaryContactEmail,
            primaryContactNumber = server.primaryContactNumber
        )
    }

}
