package app.entity

import com.caltedor.android.model.UISchema
import matching.AppMatchingUtil
import telsania.EntityDataConfig

/** The schema of the form's type in the form's app. */
fun EntityDataConfig.getUiSchema(): UISchema? = AppMatchingUtil.getSchema(this)

/** The client (vault) the form's records are stored under. */
fun EntityDataConfig.getVaultId(): Long = appIdentification.clientId

/** The id of the form's app. */
fun EntityDataConfig.getStringId(): String = appIdentification.appId
