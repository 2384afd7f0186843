/*
 * Holds one client's profile, with nested contact and address objects and nullable text fields.
 */
package com.caltedor.android.model

data class ClientDetails(val id: Long, var name: String?, var logo: String?, var email: String?, var website: String?, var contacts: Contacts, var address: Address)
