/*
 * Gson TypeToken subclass whose type describes SchemaStyle for JSON parsing calls.
 */
package app.database

import com.caltedor.android.model.styles.SchemaStyle
import com.google.gson.reflect.TypeToken

class SchemaStyleType : TypeToken<SchemaStyle>()
