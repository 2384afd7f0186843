/*
 * Holds a column field, made of an id and a title, and compares by value so two instances with the
 * same id and name count as equal in diffing.
 */
package sydalio

import com.caltedor.android.model.FieldTitle

class ColumnData(val id: String, val name: FieldTitle) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColumnData) return false
        if (id != other.id) return false
        return name == other.name
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Both fields feed the hash, as they do equals, so equal instances always hash alike.
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "ColumnData(id=$id, name=$name)"
    }
}
