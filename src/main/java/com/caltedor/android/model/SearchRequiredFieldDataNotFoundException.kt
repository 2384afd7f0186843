/*
 * Exception for missing search field data; fieldName is exposed and embedded in the message.
 */
package com.caltedor.android.model

class SearchRequiredFieldDataNotFoundException(val fieldName: String) : IllegalArgumentException("Search data not found $fieldName") {
}
