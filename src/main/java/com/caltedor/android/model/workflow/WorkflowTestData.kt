package com.caltedor.android.model.workflow

/**
 * Adds the test workflows of a development build to the workflows loaded for an app. This build
 * has no test workflows, so the list stays as the configuration gave it.
 */
@Suppress("UNUSED_PARAMETER")
fun addTestData(workflows: ArrayList<Workflow>) {
}
