/*
 * Ties a view id to a possibly null location Result, so updates for the same view with equal
 * results compare equal.
 */
package telsania

import app.event.Result
import com.caltedor.android.model.Location

class LocationUpdateResult(val viewID:String,val result:Result<Location>?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationUpdateResult) return false

        if (viewID != other.viewID) return false
        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        var h = viewID.hashCode()
        // A null result adds 0; e.g. viewID "a" with no result gives 31 * 97 = 3007.
        h = 31 * h + (result?.hashCode()?:0)
        return h
    }

    override fun toString(): String {
        return "LocationUpdateResult(viewID=$viewID, result=$result)"
    }
}
