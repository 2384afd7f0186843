/*
 * Pairs an email with the user lookup response for it. Two instances are equal only when both the
 * email and the response are equal.
 */
package telsania

import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.UserViewModel

class ExistingUser(val email:String,val apiResponse :ApiResponse<UserViewModel>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExistingUser) return false

        if (email != other.email) return false
        if (apiResponse != other.apiResponse) return false

        return true
    }

    /**
     * Folds the email hash, then the response hash, with factor 31; both fields are non-null, so
     * there is no null guard.
     */
    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + apiResponse.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExistingUser(email=$email, apiResponse=$apiResponse)"
    }
}
