/*
 * Nullable entity type id, entity id and filter list, each defaulting to null.
 */
package com.caltedor.android.model.dashboard

data class ParamsDefaultUserQueries(
    var UserAssociatedEntityTypeId: String? = null,
    var UserAssociatedEntityId: String? = null,
    var DataFilterQueries: List<DataFilterParameter>? = null
)
