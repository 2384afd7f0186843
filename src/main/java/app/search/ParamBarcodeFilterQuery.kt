/*
 * Holds a nullable search query and a nullable UISchema as one parameter value.
 */
package app.search

import com.caltedor.android.model.UISchema

data class ParamBarcodeFilterQuery(
    val searchQuery: String?,
    val uiSchema: UISchema?,
)
