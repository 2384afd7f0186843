/*
 * Input for FormViewListPageUseCase: the current user's ID, the app, and the form whose views are
 * listed. Equality and hash compare all three fields, so the class works as a map or set key.
 */
package app.formview3

import app.session.AppDataCache

class FormViewListPageParam(
    val userID: String,
    val appIdentification: AppDataCache.AppIdentification,
    val formID: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormViewListPageParam) return false

        if (userID != other.userID) return false
        if (appIdentification != other.appIdentification) return false
        if (formID != other.formID) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userID.hashCode()
        // appIdentification is compared through its own equals and hashCode, so key behaviour for
        // that field follows that type.
        result = 31 * result + appIdentification.hashCode()
        result = 31 * result + formID.hashCode()
        return result
    }

    override fun toString(): String {
        return "ParamGetFormViewListPageData(userID=$userID, appIdentification=$appIdentification, formID=$formID)"
    }
}
