/*
 * Exception for a user who lacks permission to view a record's details, always with a fixed
 * message.
 */
package com.caltedor.android.model

class RecordDetailsShowingPermissionException(recordId: String) : Exception("user don't have permission")
