/*
 * Holds a nullable MessageParcel and a nullable UISchema as one parameter value.
 */
package app.search

import app.workflow.MessageParcel
import com.caltedor.android.model.UISchema

data class ParamNfcFilterQuery(
    val nfcData: MessageParcel?,
    val uiSchema: UISchema?,
)
