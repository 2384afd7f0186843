/*
 * Links a form attribute to fetch instructions. Each instance gets a random UUID id unless one is
 * passed.
 */
package com.caltedor.android.model.workflow

import java.util.UUID

data class FunctionData(
    val id: String = UUID.randomUUID().toString(),
    val forParentRecord: Boolean,
    val formAttributes: FormAttributes,
    val fetchDataFunctionInfo: FetchDataFunctionInfo,
)
