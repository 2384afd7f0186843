/*
 * Pairs an entity config with saved records keyed by string, kept in insertion order.
 */
package app.workflow

import telsania.EntityDataConfig
import app.sync.model.RequestState

data class ParamAddEditForm(
    val entityDataConfig: EntityDataConfig,
    val savedRecords: LinkedHashMap<String, RequestState.DataLoaded>
)
