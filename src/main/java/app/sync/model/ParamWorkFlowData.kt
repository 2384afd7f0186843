package app.sync.model

import telsania.EntityDataConfig
import com.caltedor.android.model.AppConfigurationData

/**
 * Both fields are nullable, so either may be absent when passed on.
 */
data class ParamWorkFlowData(
    val entityDataConfig: EntityDataConfig?,
    val appConfiguration: AppConfigurationData?
)
