/*
 * Gson TypeToken subclass capturing ArrayList<Workflow>, keeping the element type despite erasure.
 */
package app.database

import com.caltedor.android.model.workflow.Workflow
import com.google.gson.reflect.TypeToken

class WorkflowListType : TypeToken<ArrayList<Workflow>>()
