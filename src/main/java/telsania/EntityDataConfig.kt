/*
 * Holds the setup and working state for one entity form. The constructor fixes its identity: edit
 * mode, type id and app identification. Callers fill in the var fields afterwards, such as values,
 * view flags, workflow, functions and a location result. Equality, hashing and the string form
 * read only the three constructor values, so two configs with different field contents still count
 * as the same.
 */
package telsania

import app.event.Result
import app.session.AppDataCache
import app.util.HashCodeHelper
import com.caltedor.android.model.Location
import com.caltedor.android.model.formview.FormViewTypeValue
import com.caltedor.android.model.workflow.FunctionData
import com.caltedor.android.model.workflow.Workflow
import java.util.ArrayList
import java.util.HashMap

class EntityDataConfig(val isEdit: Boolean, val typeId: String, val appIdentification: AppDataCache.AppIdentification) {
    var name: String? = null
    var id: String? = null
    var label: String? = null
    var description: String? = null
    var parentId: String? = null

    var values: HashMap<String, Any?>? = null
    var viewId: String? = null
    var tableName: String? = null
    var layoutName: String? = null
    var childIdsByType: HashMap<String,ArrayList<String>>? = null

    var fieldValues: HashMap<String, Any?>? = null
    var extraParams: HashMap<String, Any?>? = null
    var metadata: HashMap<String, Any?>? = null
    var isReadOnly = false
    var isRequired = false
    var isVisible = false
    var isHidden = false
    var isLocked = false
    var viewType: FormViewTypeValue? = null
    var workflow: Workflow? = null
    var attributes: HashMap<String, Any>? = null
    var isDirty = false
    var lastError: String? = null
    var functions:ArrayList<FunctionData>?=null
    var location:Result<Location>?=null

    /**
     * Field changes never affect the result, so a config used as a map key stays findable while
     * its vars are mutated.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntityDataConfig) return false
        if (isEdit != other.isEdit) return false
        if (typeId != other.typeId) return false
        if (appIdentification != other.appIdentification) return false

        return true
    }

    /**
     * Seeds 1 or 0 from isEdit, passes typeId and that seed times 31 to HashCodeHelper.combine,
     * then adds the app identification's hash.
     */
    override fun hashCode(): Int {
        var result = if (isEdit) 1 else 0
        result = HashCodeHelper.combine(typeId, result * 31, 31)
        result += appIdentification.hashCode()
        return result
    }

    override fun toString(): String {
        return "EntityDataConfig(isEdit=$isEdit, typeId=$typeId, appIdentification=$appIdentification)"
    }


}
