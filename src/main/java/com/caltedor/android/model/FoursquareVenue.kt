/*
 * Mutable holder for a Foursquare venue record, with nested Category, Icon, Location, Contact and
 * LabeledLatLng types whose fields are nullable or defaulted, so an empty object can be built and
 * filled field by field. Every class keeps a private map of extra named values, written through
 * setAdditionalProperty and read through getAdditionalProperties. Icon turns a screen density into
 * an image address by placing a size number between its prefix and suffix. viewType and message
 * are plain ints kept beside the venue data.
 */
package com.caltedor.android.model

import com.caltedor.android.R

class FoursquareVenue {



    var id: String? = null
    var name: String? = null
    var contact: Contact? = null
    var location: Location? = null
    /**
     * Starts as an empty list rather than null, so it can be iterated without a null check unless
     * reassigned.
     */
    var categories: List<Category> = mutableListOf()
    var verified: Boolean? = null

    var viewType : Int = 0

    /**
     * Backing store for setAdditionalProperty; setting a name again overwrites its earlier value.
     */
    private val additionalProperties = HashMap<String, Any>()

    /**
     * Returns the same HashMap typed as read-only Map, so callers see later additions but cannot
     * add through this reference without a cast.
     */
    fun getAdditionalProperties(): Map<String, Any> = additionalProperties

    fun setAdditionalProperty(name: String, value: Any) {
        additionalProperties[name] = value
    }

    class Category {



        var id: String? = null
        var name: String? = null
        var pluralName: String? = null
        var shortName: String? = null
        var icon: Icon? = null
        var primary: Boolean? = null

        private val additionalProperties = HashMap<String, Any>()

        fun getAdditionalProperties(): Map<String, Any> = additionalProperties

        fun setAdditionalProperty(name: String, value: Any) {
            additionalProperties[name] = value
        }
    }

    class Icon {

        var prefix: String? = null
        var suffix: String? = null

        private val additionalProperties = HashMap<String, Any>()

        fun getAdditionalProperties(): Map<String, Any> = additionalProperties

        // Picks the icon size matching the given screen density
        fun getIconUrl(density: Int): String {
            // Bounds are tested from highest down, so the first one the density reaches wins;
            // density 400 fails 640 and 480, passes 320 and yields prefix + "44" + suffix. A null
            // prefix or suffix becomes the text "null" through Kotlin's nullable-string plus.
            if (640 <= density) {
                return prefix + 88 + suffix
            } else if (480 <= density) {
                return prefix + 64 + suffix
            } else if (320 <= density) {
                return prefix + 44 + suffix
            } else if (120 <= density) {
                return prefix + 32 + suffix
            }

            // Densities below 120, including zero or negative values, get an empty string instead
            // of an address.
            return ""
        }

        fun setAdditionalProperty(name: String, value: Any) {
            additionalProperties[name] = value
        }
    }

    class Location {

        var address: String? = null
        var lat: Double? = null
        var lng: Double? = null
        /**
         * Both list fields default to empty lists, not null.
         */
        var labeledLatLngs: List<LabeledLatLng> = ArrayList()
        var distance: Int? = null
        var postalCode: String? = null
        var cc: String? = null
        var city: String? = null
        var state: String? = null
        var country: String? = null
        var formattedAddress: List<String> = ArrayList()

        private val additionalProperties = HashMap<String, Any>()

        fun getAdditionalProperties(): Map<String, Any> = additionalProperties

        fun setAdditionalProperty(name: String, value: Any) {
            additionalProperties[name] = value
        }
    }

    class Contact {

        var phone: String? = null
        var formattedPhone: String? = null

        private val additionalProperties = HashMap<String, Any>()

        fun getAdditionalProperties(): Map<String, Any> = additionalProperties

        fun setAdditionalProperty(name: String, value: Any) {
            additionalProperties[name] = value
        }
    }

    class LabeledLatLng {

        var label: String? = null
        var lat: Double? = null
        var lng: Double? = null

        private val additionalProperties = HashMap<String, Any>()

        fun getAdditionalProperties(): Map<String, Any> = additionalProperties

        fun setAdditionalProperty(name: String, value: Any) {
            additionalProperties[name] = value
        }
    }


    /**
     * Holds a string resource id, defaulting to the loading-nearby-places text.
     */
    var message : Int = R.string.str_loading_nearby_places
}
