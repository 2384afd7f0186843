package app.details

import app.session.AppDataCache.AppIdentification
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.details.OverviewConfiguration

/**
 * Input bundle for building a details overview; the schema maps are keyed by name, and record is
 * the single paging item being shown.
 */
data class ParamGetDetailsOverviewConfiguration(
    val appIdentification: AppIdentification,
    val allSchema: HashMap<String, UISchema>,
    val schema: UISchema,
    val schemaAllFields: HashMap<String, UIField>,
    val displayNameFields: ArrayList<UIField>,
    val record: PagingItem,
    val overviewConfiguration: OverviewConfiguration
)
