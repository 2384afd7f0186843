/*
 * Flattens a ClientDetails model back into the ClientDetailsLocal record. It is the reverse of
 * ClientDetailsLocalToModelMapper.
 */
package app.di2

import com.caltedor.android.model.ClientDetails
import com.caltedor.android.model.ClientDetailsLocal

object ClientDetailsToLocalMapper : (ClientDetails) -> ClientDetailsLocal {
    override fun invoke(details: ClientDetails): ClientDetailsLocal {
        // Address and Contacts are unpacked into top-level columns, and email and logo go back to
        // clientEmail and clientLogo. A local-to-model-to-local round trip therefore gives back
        // the same field values.
        return ClientDetailsLocal(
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
