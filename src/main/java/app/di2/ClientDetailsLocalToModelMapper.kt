/*
 * Turns a flat stored ClientDetailsLocal record into the nested ClientDetails model. Because the
 * object implements the function type, it can be passed wherever a (ClientDetailsLocal) ->
 * ClientDetails is expected.
 */
package app.di2

import com.caltedor.android.model.Address
import com.caltedor.android.model.ClientDetails
import com.caltedor.android.model.ClientDetailsLocal
import com.caltedor.android.model.Contacts

object ClientDetailsLocalToModelMapper : (ClientDetailsLocal) -> ClientDetails {
    override fun invoke(local: ClientDetailsLocal): ClientDetails {
        // Some names change between layers: clientEmail becomes email and clientLogo becomes logo.
        // The three primary-contact fields are grouped into Contacts and the six address fields
        // into Address. Values pass through unchanged.
        return ClientDetails(
            id = local.id,
            name = local.name,
            website = local.website,
            email = local.clientEmail,
            logo = local.clientLogo,
            contacts = Contacts(
                primaryContactPerson = local.primaryContactPerson,
                primaryContactEmail = local.primaryContactEmail,
                primaryContactNumber = local.primaryContactNumber
            ),
            address = Address(
                addressLine1 = local.addressLine1,
                addressLine2 = local.addressLine2,
                city = local.city,
                state = local.state,
                zipCode = local.zipCode,
                country = local.country
            )
        )
    }
}
