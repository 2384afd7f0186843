package com.caltedor.android.model.workflow

// Describes what to do with data fetched by a given action type
sealed class FetchDataFunctionInfo(open val actionType: FetchDataActionType) {

    // Looks up a record of the given type using an expression
    data class RetrieveRecord(
        override val actionType: FetchDataActionType,
        val expression: Expression,
        val typeID: String,
    ) : FetchDataFunctionInfo(actionType)


    // Puts the fetched data into the named UI control field
    data class AddUIControlData(
        override val actionType: FetchDataActionType,
        val fieldName: String,
    ) : FetchDataFunctionInfo(actionType)
}
