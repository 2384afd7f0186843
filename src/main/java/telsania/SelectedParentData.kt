/*
 * Records whether a parent was selected, with an optional parent id and parent type id that
 * default to null. It compares, hashes and prints all three.
 */
package telsania

class SelectedParentData(val selected:Boolean,val parentId:String?=null,val parentTypeId:String?=null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedParentData) return false

        if (selected != other.selected) return false
        if (parentId != other.parentId) return false
        if (parentTypeId != other.parentTypeId) return false

        return true
    }

    /**
     * Seeds 1 or 0 from selected, then folds in each id with factor 31, counting 0 for null; e.g.
     * selected with no ids gives 31 * 31 = 961.
     */
    override fun hashCode(): Int {
        var result = if (selected) 1 else 0
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + (parentTypeId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SelectedParentData(selected=$selected, parentId=$parentId, parentTypeId=$parentTypeId)"
    }
}
