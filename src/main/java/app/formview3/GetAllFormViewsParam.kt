/*
 * Input for fetching all views of an app, optionally narrowed to one form. Equality and hash cover
 * both fields, and two params with the same app and a null formID are equal.
 */
package app.formview3

import app.session.AppDataCache

class GetAllFormViewsParam(
    val appIdentification: AppDataCache.AppIdentification,
    val formID: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetAllFormViewsParam) return false

        if (appIdentification != other.appIdentification) return false
        if (formID != other.formID) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appIdentification.hashCode()
        // A null formID adds 0, so the hash is then 31 times the app's hash.
        result = 31 * result + (formID?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ParamGetAllFormViews(appIdentification=$appIdentification, formID=$formID)"
    }
}
