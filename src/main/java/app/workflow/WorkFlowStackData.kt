/*
 * Stack entry pairing a workflow and its trigger with optional parent records.
 */
package app.workflow

import com.caltedor.android.model.workflow.Workflow

internal data class WorkFlowStackData (
    val triggerOn: String,
    val workflow: Workflow,
    val parentsParentRecord: HashMap<String, Any?>?,
    val parentRecord: HashMap<String, Any?>?
)
