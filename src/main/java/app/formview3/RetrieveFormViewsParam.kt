/*
 * Key for retrieving form views for an app and user. Equality and hash use both fields, so the
 * same pair always maps to the same entry in sets and maps.
 */
package app.formview3

import app.session.AppDataCache

class RetrieveFormViewsParam(
    val appIdentification: AppDataCache.AppIdentification,
    val userID: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RetrieveFormViewsParam) return false

        if (appIdentification != other.appIdentification) return false
        if (userID != other.userID) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appIdentification.hashCode()
        // The fields are combined in the order equals compares them, with multiplier 31.
        result = 31 * result + userID.hashCode()
        return result
    }

    override fun toString(): String {
        return "ParamRetrieveFormViews(appIdentification=$appIdentification, userID=$userID)"
    }
}
