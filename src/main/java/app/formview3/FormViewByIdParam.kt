/*
 * Key for looking up one form view by type ID and view ID. Equality and hash use both strings, so
 * instances holding the same pair match in maps and sets.
 */
package app.formview3

class FormViewByIdParam(
    val typeID: String,
    val formViewID: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormViewByIdParam) return false

        if (typeID != other.typeID) return false
        if (formViewID != other.formViewID) return false

        return true
    }

    override fun hashCode(): Int {
        var result = typeID.hashCode()
        // The hash combines the fields in a fixed order with multiplier 31, so swapping the two
        // IDs gives a different hash.
        result = 31 * result + formViewID.hashCode()
        return result
    }

    override fun toString(): String {
        return "ParamGetFFormViewByID(typeID=$typeID, formViewID=$formViewID)"
    }


}
