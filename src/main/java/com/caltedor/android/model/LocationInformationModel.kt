/*
 * Holds location details for one IP address: country, region, city, postal, time zone, coordinates
 * and metro code, all nullable.
 */
package com.caltedor.android.model

import ej.c_2

/**
 * Each field's c_2 annotation carries a snake_case key, such as "country_code" for countryCode.
 */
data class LocationInformationModel(

    @field:c_2("ip")
	val ip: String?,

    @field:c_2("country_code")
	val countryCode: String?,

    @field:c_2("country_name")
	val countryName: String?,

    @field:c_2("region_code")
	val regionCode: String?,

    @field:c_2("region_name")
	val regionName: String?,

    @field:c_2("city")
	val city: String?,

    @field:c_2("zip_code")
	val zipCode: String?,

    @field:c_2("time_zone")
	val timeZone: String?,

    @field:c_2("latitude")
	val latitude: Double?,

    @field:c_2("longitude")
	val longitude: Double?,

    @field:c_2("metro_code")
	val metroCode: Int?
)
