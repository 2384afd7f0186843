/*
 * Immutable pairing of an entity data configuration with the app configuration data.
 */
package app.sync.model

import telsania.EntityDataConfig
import com.caltedor.android.model.AppConfigurationData

data class ParamWorkFlowData(
    val entityDataConfig: EntityDataConfig,
    val appConfiguration: AppConfigurationData
)
