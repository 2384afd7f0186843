/*
 * Groups several record params for one save under one entity config.
 */
package app.form

import telsania.EntityDataConfig

data class ParamSaveRecordList(
        val isConnected: Boolean,
        val paramRecordList: ArrayList<ParamRecord>,
        val entityDataConfig: EntityDataConfig,
        val workFlowID: String?
)
