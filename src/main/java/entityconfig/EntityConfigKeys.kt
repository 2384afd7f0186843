package entityconfig

import android.content.Context
import app.workflow.WorkFlowProcessors
import com.caltedor.android.model.UISchema
import matching.AppMatchingUtil
import search.LinkedItemInfo
import telsania.EntityDataConfig

/** The schema of the form's type in the form's app. */
fun getUiSchema(config: EntityDataConfig): UISchema? = AppMatchingUtil.getSchema(config)

/** The workflow event a saved form raises first: AFTER_EDIT or AFTER_CREATE. */
fun getPrimaryKey(config: EntityDataConfig): String = AppMatchingUtil.getTriggerOn(config)

/** The workflow event tried when the first raised none: BEFORE_EDIT or BEFORE_CREATE. */
fun getSecondaryKey(config: EntityDataConfig): String = AppMatchingUtil.getUpdateTriggerOn(config)

/** Fills the form opened by a workflow from the workflow's form bundle. */
fun EntityDataConfig.applyFormBundle(context: Context, formBundle: WorkFlowProcessors.FormBundle) =
    AppMatchingUtil.applyFormBundle(this, context, formBundle)

/** Links the form to the record the workflow names. */
fun EntityDataConfig.applyLinkedItemInfo(linkedItemInfo: LinkedItemInfo) =
    AppMatchingUtil.applyLinkedItemInfo(this, linkedItemInfo)
