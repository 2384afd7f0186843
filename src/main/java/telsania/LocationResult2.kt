/*
 * Pairs a view id with an optional location, comparing and hashing both fields; toString labels it
 * LocationResult.
 */
package telsania

import com.caltedor.android.model.Location

class LocationResult2(val viewID:String,val location: Location?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationResult2) return false

        if (viewID != other.viewID) return false
        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        var result = viewID.hashCode()
        // A null location adds 0, through Kotlin's nullable hashCode extension.
        result = 31 * result + location.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocationResult(viewID=$viewID, location=$location)"
    }
}
