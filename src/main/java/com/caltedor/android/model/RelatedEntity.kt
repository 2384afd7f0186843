package com.caltedor.android.model

/**
 * Plain holder; every field starts null until filled.
 */
class RelatedEntity {
    var DisplayName: String? = null
    var Id: String? = null
    var ParentDisplayName: String? = null
    var ParentId: String? = null
    var ParentTypeId: String? = null
    var TypeId: String? = null
}
