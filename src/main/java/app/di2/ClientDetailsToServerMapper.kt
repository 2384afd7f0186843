/*
 * Flattens a ClientDetails model into the ClientDetailsServer shape sent to the server.
 */
package app.di2

import com.caltedor.android.model.ClientDetails
import com.caltedor.android.model.ClientDetailsServer

object ClientDetailsToServerMapper : (ClientDetails) -> ClientDetailsServer {
    override fun invoke(details: ClientDetails): ClientDetailsServer {
        // This uses the same layout as ClientDetailsToLocalMapper. Nested Address and Contacts are
        // unpacked into top-level fields, and logo and email are renamed to clientLogo and
        // clientEmail.
        return ClientDetailsServer(
            id = details.id,
            name = details.name,
            clientLogo = details.logo,
            clientEmail = details.email,
            website = details.website,
            addressLine1 = details.address.addressLine1,
            addressLine2 = details.address.addressLine2,
            city = details.address.city,
            state = details.address.state,
            zipCode = details.address.zipCode,
            country = details.address.country,
            primaryContactPerson = details.contacts.primaryContactPerson,
            primaryContactEmail = details.contacts.primaryContactEmail,
            primaryContactNumber = details.contacts.primaryContactNumber
        )
    }
}
