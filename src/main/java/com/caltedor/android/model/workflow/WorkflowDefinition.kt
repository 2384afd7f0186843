package com.caltedor.android.model.workflow

/**
 * The workflow definitions of an app configuration as the server sends them; a missing list
 * gives no workflows.
 */
class WorkflowDefinition(definitions: ArrayList<Workflow>?) {
    val workflows: ArrayList<Workflow> = definitions ?: arrayListOf()
}
