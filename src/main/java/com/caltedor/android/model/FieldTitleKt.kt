/*
 * Turns each FieldTitle into display text: fixed titles come from localized string resources
 * through the Context, and Provided returns its own title. The when has no else branch, so a new
 * FieldTitle subtype needs a case here.
 */
@file:JvmName("FieldTitleKt")

package com.caltedor.android.model

import android.content.Context
import com.caltedor.android.R

fun FieldTitle.getLocalizedString(context: Context): String {
    return when (this) {
        FieldTitle.CreatedDate -> context.getString(R.string.created_date)
        FieldTitle.ModifiedDate -> context.getString(R.string.last_modified_date)
        FieldTitle.CreatedBy -> context.getString(R.string.created_by)
        FieldTitle.LastModifiedBy -> context.getString(R.string.last_modified_by)
        FieldTitle.Status -> context.getString(R.string.status)
        is FieldTitle.Provided -> this.title.orEmpty()
        FieldTitle.QueueStatus -> context.getString(R.string.queue_status)
        FieldTitle.RecordStatus -> context.getString(R.string.record_status)
        FieldTitle.QueueInTime -> context.getString(R.string.check_in_time)
        FieldTitle.QueueOutTime -> context.getString(R.string.check_out_time)
    }
}
