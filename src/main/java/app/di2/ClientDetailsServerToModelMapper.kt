/*
 * Builds the nested ClientDetails model straight from a server response. It mirrors
 * ClientDetailsLocalToModelMapper, so server data can reach the model without going through the
 * local record.
 */
package app.di2

import com.caltedor.android.model.Address
import com.caltedor.android.model.ClientDetails
import com.caltedor.android.model.ClientDetailsServer
import com.caltedor.android.model.Contacts

object ClientDetailsServerToModelMapper : (ClientDetailsServer) -> ClientDetails {
    override fun invoke(server: ClientDetailsServer): ClientDetails {
        // The email is read from clientEmail and the logo from clientLogo. Contact and address
        // fields are grouped into new Contacts and Address objects, with values passed through as
        // they are.
        return ClientDetails(
            id = server.id,
            name = server.name,
            website = server.website,
            email = server.clientEmail,
            logo = server.clientLogo,
            contacts = Contacts(
                primaryContactPerson = server.primaryContactPerson,
                primaryContactEmail = server.primaryContactEmail,
                primaryContactNumber = server.primaryContactNumber
            ),
            address = Address(
                addressLine1 = server.addressLine1,
                addressLine2 = server.addressLine2,
                city = server.city,
                state = server.state,
                zipCode = server.zipCode,
                country = server.country
            )
        )
    }

}
