/*
 * Holds ids, type ids and display names for an entity and its parent; only displayName is
 * annotated with c_2.
 */
package com.caltedor.android.model

import ej.c_2

class RelatedEntity {
    @c_2("DisplayName") var displayName: String? = null
    var Id: String? = null
    var ParentDisplayName: String? = null
    var ParentId: String? = null
    var ParentTypeId: String? = null
    var TypeId: String? = null
}
