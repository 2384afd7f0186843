/*
 * Nests a list of results, each carrying address components, geometry and a formatted address
 * string. Geometry holds viewport and bounds as southeast and northeast corner pairs plus a single
 * point. Fields keep snake_case names and mostly nullable defaults, so instances can be created
 * empty and filled field by field.
 */
package com.caltedor.android.model

class GeoLocation {
    var results: ArrayList<GeoResult>? = null

    class GeoResult {
        var address_components: ArrayList<GeoAddressComponent>? = null
        var geometry: Geometry? = null
        var formatted_address: String? = null

        class Geometry {
            var viewport: GeoBound? = null
            var bounds: GeoBound? = null
            var location: GeoInfo? = null
            var location_type: String? = null
            var place_id: String? = null
            var types: ArrayList<String>? = null

            class GeoBound {
                var southeast: GeoInfo? = null
                var northeast: GeoInfo? = null
            }

            class GeoInfo {
                /**
                 * Coordinates default to 0.0 rather than null, so an unset point reads as latitude
                 * 0, longitude 0.
                 */
                var lat: Double = 0.0
                var lng: Double = 0.0
            }
        }

        class GeoAddressComponent {
            var types: ArrayList<String>? = null
            /**
             * Names start as empty strings but stay nullable, so they may still be null.
             */
            var long_name: String? = ""
            var short_name: String? = ""
        }
    }
}
