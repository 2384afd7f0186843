/*
 * Server error that also carries a nullable field label and value.
 */
package com.caltedor.android.model.exceptions

class UniqueFieldValueExistsException(
    message: String,
    val fieldLabel: String?,
    val fieldValue: Any?,
) : ServerException(message = message)
