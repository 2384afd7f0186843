/*
 * Maps any Exception to a user-facing string resource, filling format arguments such as field
 * names, labels or codes from the exception itself. The when checks its branches from top to
 * bottom and takes the first match. Specific ServerException subtypes are therefore listed before
 * the ApiServerException, HttpServerException and ServerException catch-alls, and anything else
 * gets the local error text.
 */
package com.caltedor.android.model.exceptions

import android.content.Context

import com.caltedor.android.R
import com.caltedor.android.model.CircularExpressionFoundException
import com.caltedor.android.model.ClientRequestException
import com.caltedor.android.model.SydaLioDataNotFound
import com.caltedor.android.model.NetworkException
import com.caltedor.android.model.NetworkFailureException
import com.caltedor.android.model.ParentHierarchyNotFoundException
import com.caltedor.android.model.PermissionException
import com.caltedor.android.model.RecordIsUpdatingException
import com.caltedor.android.model.RecordNotFoundException
import com.caltedor.android.model.ScheduleNotFoundException
import com.caltedor.android.model.SyncAddException

/**
 * Branch order is the contract here. For example, moving LimitExceededException below the
 * ServerException branch would replace the queue-limit text with the generic server warning.
 */
fun Exception.getLocalizedMessage(context: Context): String{
    return when(this){
        is CircularExpressionFoundException -> context.getString(R.string.circular_expression_found, fieldName)
        // This branch compares by equality rather than by type, so only that one value matches it.
        RecordIsUpdatingException -> context.getString(R.string.record_is_updating_warning)
        is ParentHierarchyNotFoundException -> context.getString(R.string.hierarchy_not_found, label)
        is ScheduleNotFoundException -> context.getString(R.string.schedule_not_found)
        is SydaLioDataNotFound -> context.getString(R.string.choose_column)
        is UniqueFieldValueExistsException -> context.getString(R.string.unique_field_value_exists, fieldLabel, fieldValue)
        is UpdatedRecordFoundException -> context.getString(R.string.record_updated_before_edit)
        is LimitExceededException -> context.getString(R.string.queue_limit_exceeded)
        is UserException.UserLimitExceeded -> context.getString(R.string.user_limit_exceeded)
        is ClientRequestException -> context.getString(R.string.invalid_request, httpCode)
        is NetworkException -> context.getString(R.string.network_error_warning)
        is NetworkFailureException -> context.getString(R.string.network_error_warning)
        is AuthException -> context.getString(R.string.authentication_warning)
        is SyncAddException -> context.getString(R.string.failed_to_save_offline)
        is FileUploadException -> context.getString(R.string.failed_to_upload)
        is AppNotFoundException -> context.getString(R.string.app_deleted)
        is PermissionException -> {
            // There is no else branch, so this value-returning when compiles only while the two
            // listed subtypes cover every PermissionException. A new subtype needs its own branch
            // here.
            when(this){
                is PermissionException.AppInstallPermissionNotFound -> context.getString(R.string.dont_have_permission_to_install)
                is PermissionException.AppDeletePermissionNotFound -> context.getString(R.string.dont_have_permission_to_delete)
            }
        }
        is RecordNotFoundException -> context.getString(R.string.no_record_found)
        is ApiServerException -> {
            // ClientNameAlreadyUsed gets its own prompt. Any other API exception, for example one
            // with response code 409, gets the generic API text formatted with 409.
            when(this){
                is ClientNameAlreadyUsed -> context.getString(R.string.str_enter_another_company_name)
                else -> context.getString(R.string.api_server_error, this.responseCode)
            }
        }
        is HttpServerException -> context.getString(R.string.api_network_server_error, this.httpCode)
        is ServerException -> context.getString(R.string.server_side_error_warning)
        else -> context.getString(R.string.local_error_warning)
    }
}
