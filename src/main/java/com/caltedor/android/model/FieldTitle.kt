/*
 * Closed set of field-title kinds: fixed system titles as singletons, plus Provided for a title
 * from the caller that may be null.
 */
package com.caltedor.android.model

sealed class FieldTitle {
    object CreatedDate: FieldTitle()
    object ModifiedDate: FieldTitle()
    object CreatedBy: FieldTitle()
    object LastModifiedBy: FieldTitle()
    object Status: FieldTitle()
    class Provided(val title: String?): FieldTitle()
    object QueueStatus: FieldTitle()
    object RecordStatus: FieldTitle()
    object QueueInTime: FieldTitle()
    object QueueOutTime: FieldTitle()
}
