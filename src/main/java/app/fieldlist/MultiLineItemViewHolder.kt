package app.fieldlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.customview.ModelRequests
import app.entity.SchemaMultiSelectorViewData
import app.form.effectiveControlType
import app.form.effectiveDataType
import app.form.formatDateWithLocale as formatWithLocale
import app.extensions.getCurrentLocale
import app.extensions.isRoleIdField
import app.extensions.isShownInGrid
import app.format.ValueFormatter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as CrossFadeFactory
import transform.RoundedCornersTransform
import app.session.AppDataCache
import app.session.AppDataCache.AppIdentification
import app.ui.click.DoneClickListener
import app.ui.controls.ItemActionClickListener
import app.ui.util.buildDisplayName
import app.ui.util.getEntityProfilePicture
import app.ui.util.getFirstListString
import app.ui.util.getLastModifiedBy
import app.ui.util.getLastModifiedDate
import app.ui.util.getTypeId
import app.workflow.AppUtils
import app.workflow.DateTimeUtils as DateUtils
import app.workflow.ImageUtils
import app.workflow.Logger
import app.workflow.MultiSelectorGridData
import com.bumptech.glide.Glide
import com.caltedor.android.R
import com.caltedor.android.model.VisibleField
import com.google.android.flexbox.FlexboxLayoutManager
import java.math.BigDecimal
import kotlin.math.truncate

/**
 * Binds one record of a multi-selector list: avatar, display name, an optional primary aggregate
 * value and up to three grid cells. objectId and appId together key every AppDataCache lookup.
 */
class MultiLineItemViewHolder(itemView: View, viewType: Int, private val objectId: Long, private val appId: String) : FieldItemViewHolder(itemView, viewType) {
    private val displayImage = itemView.findViewById<ImageView>(R.id.displayIv)
    private val displayName = itemView.findViewById<TextView>(R.id.displayName)
    private val deleteIv = itemView.findViewById<View>(R.id.removeIv)
    private val editableLayout = itemView.findViewById<View>(R.id.editableLayout)
    private val gridList = itemView.findViewById<RecyclerView>(R.id.gridList)
    private val orderValue = itemView.findViewById<TextView>(R.id.orderValue)

    override fun bind(data: SchemaMultiSelectorViewData) {
        super.setData(data)

        // Retrieve the current schema
        val pairAppId = AppIdentification(objectId, appId)
        // A record without a type id falls back to the empty key, which only matches a schema
        // cached under "".
        val schemaId = data.pagingItem.getTypeId() ?: ""
        val schema = AppDataCache.uiSchemaMap[pairAppId]?.get(schemaId)
        // Without a schema no click, delete or grid binding happens, but the long click is still
        // registered so the row stays selectable.
        if (schema == null) {
            Logger.warn("__MultiLineItemViewHolder__", "No schema found with id: $schemaId")
            itemView.rootView.setOnLongClickListener(ItemLongClickListener(this))
            return
        }
        // The last argument tells the shared listener which action fired: 0 for the row itself, 1
        // for the delete icon.
        val dataListener = RecordClickListener(data, schema, this, 0)
        itemView.setOnClickListener(dataListener)
        deleteIv.setOnClickListener(RecordClickListener(data, schema, this, 1))
        editableLayout.visibility = if (data.editEnabled) View.VISIBLE else View.GONE
        // The row stays visible without edit permission; only its click handling is disabled.
        itemView.isEnabled = data.hasEditPermission
        deleteIv.visibility = if (data.hasDeletePermission) View.VISIBLE else View.GONE
        // Retrieve display data and initials avatar
        val recordName = data.pagingItem.buildDisplayName(context)
        // The entity profile picture wins; the schema's display image field is read only when it
        // is null.
        val displayImgUrl = data.pagingItem.getEntityProfilePicture() ?: data.pagingItem.getFirstListString(schema.displayImageFieldName)
        displayName.text = recordName ?: ""
        val primaryColor = AppUtils.getColorPrimary(context)
        // The avatar is drawn with a transparent text color, so only the primary-color background
        // shows.
        val textColor = ContextCompat.getColor(context, R.color.transparent)
        val initialsBitmap = ImageUtils.makeInitialsAvatar(context, recordName, primaryColor, textColor, 2)

        // If a display image is found, load it into the view
        val displayAvatar = schema.hasDisplayImage && !displayImgUrl.isNullOrEmpty()
        // The click listener is set even when the avatar is hidden and gets the flag, so it can
        // tell a real image from none.
        displayImage.setOnClickListener(ItemActionClickListener(displayAvatar, displayImgUrl, this))
        displayImage.run {
            // The image is shown only when the schema has a display image and the record has a
            // non-empty URL; otherwise the view is GONE.
            if(displayAvatar) {
                Glide.with(this)
                        .load(displayImgUrl?.takeIf{ it.isNotEmpty() } ?: initialsBitmap)
                        .apply(ModelRequests.buildModelRequest(initialsBitmap)
                                .placeholder(initialsBitmap)
                                .diskCacheStrategy(k6.e_2.a)
                                .timeout(20000)
                                .transform(RoundedCornersTransform(AppUtils.dpToPx(itemView.context, 8f)))
                        )
                        .transition(CrossFadeFactory.withCrossFade())
                        .into(displayImage)
                visibility = View.VISIBLE
            }else {
                visibility = View.GONE
            }
        }

        // Visible fields configured for this multi-selector take priority; when none exist the
        // else branch falls back to every UI field of the schema.
        val visibleFields = AppDataCache.visibleFieldMap[pairAppId]?.get(schemaId)?.get(data.multiSelectorFieldName)
        // Both branches run the same steps: pick and filter fields, show the aggregate value, then
        // build at most three grid cells.
        if (visibleFields != null && visibleFields.isNotEmpty()) {
            // Get visible fields ordered by sequence number
            var availableFields = AppDataCache.visibleFieldMap[pairAppId]?.get(schemaId)?.get(data.multiSelectorFieldName)?.sortedWith(SequenceNoComparator<VisibleField>())?.toMutableList()

            // Remove fields listed for the type, except the primary aggregate field
            AppDataCache.uiFieldListByType[schemaId]?.forEach { field ->
                val found = availableFields?.firstOrNull {
                    // The primary aggregate field is never removed here even when listed for the
                    // type, because it still feeds the order value below.
                    it.name != data.primaryAggregateFieldName && it.name == field.name
                }
                // Only the first match is removed, so a name that appears twice in the list keeps
                // its second copy.
                if (found != null) availableFields?.remove(found)
            }
            val fieldIdList = availableFields?.filter {
                // A visible field with a null field entry fails this check and is dropped, which
                // keeps the later !! safe.
                it.field?.isShownInGrid() == true
            }?.toMutableList()

            // If any fields remain, load values into views
            if (!fieldIdList.isNullOrEmpty()) {
                // Check and populate data based on names of fields
                val primaryAggFieldName = data.primaryAggregateFieldName
                // A missing or empty aggregate name hides the order value but still lets the grid
                // be built.
                if (primaryAggFieldName == null || primaryAggFieldName.isEmpty()) orderValue.visibility = View.GONE else {
                    orderValue.visibility = View.VISIBLE
                    // Find the field contract
                    val fieldContract = fieldIdList.firstOrNull { it.field?.name == primaryAggFieldName }
                    // Retrieve display data according to data type and control type
                    val displayData = when {
                        // Control type 40 or data type 3 is printed through
                        // BigDecimal.toPlainString, so a stored "1E+3" shows as "1000". A value
                        // that is not numeric makes the BigDecimal constructor throw.
                        fieldContract?.field?.effectiveControlType == 40 ||
                                fieldContract?.field?.effectiveDataType == 3 -> {
                            data.pagingItem[primaryAggFieldName]?.let {
                                BigDecimal(it.toString()).toPlainString()
                            } ?: ""
                        }

                        else -> {
                            data.pagingItem[primaryAggFieldName]?.toString() ?: ""
                        }
                    }
                    orderValue.text = displayData
                    // The aggregate field is taken out of the grid so its value is not shown
                    // twice.
                    if (fieldContract != null) fieldIdList.remove(fieldContract)
                }

                // Define grid data (at most 3 items) and load values into view
                val arraySingleData = ArrayList<MultiSelectorGridData>()
                fieldIdList.forEach {
                    // Safe because the filter above kept only entries whose field passed
                    // isShownInGrid.
                    val uiField = it.field!!
                    var gridData: Any? = null
                    if (uiField.isRoleIdField()) {
                        // Role id fields show the role name from the cache, or the blank label
                        // when no role matches or no roles are cached.
                        gridData = AppDataCache.roleMap[pairAppId]?.firstOrNull { role ->
                            role.roleId == data.pagingItem[uiField.name] as String?
                        }?.roleName ?: context.getString(R.string.label_blank_data)
                    } else {
                        // Lookup fields (38) are shown by the control type of the looked up field
                        val controlType = if (uiField.controlType == 38) {
                            // For a lookup field, the looked-up field's control type decides the
                            // formatting.
                            uiField.lookupControlType
                        } else {
                            uiField.controlType
                        }
                        when (controlType) {
                            1 -> {
                                // Only a stored boolean true shows "yes"; null, false or any other
                                // value shows "no".
                                gridData = if (data.pagingItem[uiField.name] == true) context.getString(R.string.yes) else context.getString(R.string.str_no)
                            }
                            11 -> {
                                // Control types 11, 33 and 3 use the same parsing and differ only
                                // in pattern: date only, time only, or both. A value that cannot
                                // be parsed shows the blank label.
                                gridData = DateUtils.convertDate(data.pagingItem[uiField.name] as String?, uiField.isUTCTime)?.let { date ->
                                    val locale = context.resources.configuration.getCurrentLocale()
                                    date.formatWithLocale("dd MMM yyyy", locale)
                                } ?: context.getString(R.string.label_blank_data)
                            }
                            // The "aa" pattern adds the locale's AM/PM marker to the 12-hour time.
                            33 -> {
                                gridData = DateUtils.convertDate(data.pagingItem[uiField.name] as String?, uiField.isUTCTime)?.let { date ->
                                    val locale = context.resources.configuration.getCurrentLocale()
                                    date.formatWithLocale("hh:mm aa", locale)
                                } ?: context.getString(R.string.label_blank_data)
                            }
                            // Control type 37 is not shown in the grid
                            37 -> return@forEach
                            // System generated fields
                            99 -> {
                                // Of the system-generated fields only the two below are shown; any
                                // other name is skipped.
                                gridData = when (uiField.name) {
                                    "LastModifyDate" -> {
                                        val dateStr = data.pagingItem.getLastModifiedDate()
                                        if (dateStr.isNullOrBlank()) context.getString(R.string.label_blank_data) else {
                                            // The modified date is always parsed as non-UTC and
                                            // then converted to local time, whatever the field's
                                            // isUTCTime flag says.
                                            val date = DateUtils.getLocalTime(DateUtils.convertDate(dateStr, false))
                                            val locale = context.resources.configuration.getCurrentLocale()
                                            date.formatWithLocale(DateUtils.DISPLAY_DATE_FORMAT_NEW, locale)
                                        }
                                    }
                                    "LastModifyBy" -> {
                                        data.pagingItem.getLastModifiedBy() ?: context.getString(R.string.label_blank_data)
                                    }
                                    else -> return@forEach
                                }
                            }
                            3 -> {
                                gridData = DateUtils.convertDate(data.pagingItem[uiField.name] as String?, uiField.isUTCTime)?.let { date ->
                                    val locale = context.resources.configuration.getCurrentLocale()
                                    date.formatWithLocale("EEE dd MMM yyyy hh:mm aa", locale)
                                } ?: context.getString(R.string.label_blank_data)
                            }
                            4 -> {
                                // A null value becomes "" and shows the blank label for data type
                                // 3.
                                val valueStr = (data.pagingItem[uiField.name] ?: "").toString()
                                gridData = when (uiField.dataType) {
                                    3 -> {
                                        if (valueStr.isNotEmpty()) {
                                            // Throws NumberFormatException for text that is not a
                                            // number.
                                            val decimal = BigDecimal(valueStr)
                                            // Whole numbers are shown without a fraction
                                            if (decimal.toDouble() == truncate(decimal.toDouble())) decimal.toInt() else decimal.toPlainString()
                                        } else {
                                            context.getString(R.string.label_blank_data)
                                        }
                                    }
                                    6 -> {
                                        (ValueFormatter.format(valueStr) ?: context.getString(R.string.label_blank_data)).toString()
                                    }
                                    else -> data.pagingItem[uiField.name]
                                }
                            }
                            else -> {
                                gridData = data.pagingItem[uiField.name]
                            }
                        }
                    }

                    // A null value adds no cell at all, instead of showing the blank label.
                    if (gridData == null) return@forEach
                    val multiSelectorGridData: MultiSelectorGridData? = when (gridData) {
                        is String -> {
                            // Empty strings are skipped. The size check caps the grid at three
                            // cells, yet later fields are still formatted before being dropped.
                            if (gridData.isNotEmpty() && arraySingleData.size < 3) MultiSelectorGridData(uiField, uiField.label, gridData, data.pagingItem) else null
                        }
                        else -> {
                            // A value that is not a string, such as a list or a number, takes a
                            // slot even when empty.
                            if (arraySingleData.size < 3) MultiSelectorGridData(uiField, uiField.label, gridData, data.pagingItem) else null
                        }
                    }
                    multiSelectorGridData?.let {
                        arraySingleData.add(multiSelectorGridData)
                    }
                }
                // A new layout manager and adapter are built on every bind, so a recycled row
                // never keeps another record's cells.
                val gridLayoutManager = FlexboxLayoutManager(context)
                gridLayoutManager.s1(0)
                gridLayoutManager.u1(0)
                gridList.adapter = GridAdapter(itemView, arraySingleData)
                gridList.layoutManager = gridLayoutManager
            }
        } else {
           // Get visible fields
            var availableFields = AppDataCache.uiFieldNestedMap[pairAppId]?.get(schemaId)?.toMutableList()
            // Remove fields listed for the type, except the primary aggregate field
            AppDataCache.uiFieldListByType[schemaId]?.forEach { field ->
                val found = availableFields?.firstOrNull {
                    // Kept for the same reason as in the first branch: the aggregate field still
                    // feeds the order value.
                    it.name != data.primaryAggregateFieldName && it.name == field.name
                }
                if (found != null) availableFields?.remove(found)
            }
            val fieldIdList = availableFields?.filter {
                it.isShownInGrid()
            }?.toMutableList()

            // If any fields remain, load values into views
            if (!fieldIdList.isNullOrEmpty()) {
                // Check and populate data based on names of fields
                val primaryAggFieldName = data.primaryAggregateFieldName
                if (primaryAggFieldName == null || primaryAggFieldName.isEmpty()) orderValue.visibility =
                    View.GONE else {
                    orderValue.visibility = View.VISIBLE
                    // Find the field contract
                    val fieldContract = fieldIdList.firstOrNull { it.name == primaryAggFieldName }
                    // Retrieve display data according to data type and control type
                    val displayData = when {
                        fieldContract?.effectiveControlType == 40 ||
                                fieldContract?.effectiveDataType == 3 -> {
                            data.pagingItem[primaryAggFieldName]?.let {
                                // The same BigDecimal rule as the first branch; text that is not
                                // numeric throws here too.
                                java.math.BigDecimal("$it").toPlainString()
                            } ?: ""
                        }
                        else -> data.pagingItem[primaryAggFieldName]?.toString() ?: ""
                    }
                    orderValue.text = displayData
                    // Removed so the aggregate does not also take a grid slot.
                    if (fieldContract != null) fieldIdList.remove(fieldContract)
                }

                // Define grid data (at most 3 items) and load values into view
                val arraySingleData = ArrayList<MultiSelectorGridData>()
                fieldIdList.forEach {
                    var gridData: Any? = null
                    if (it.isRoleIdField()) {
                        gridData = AppDataCache.roleMap[pairAppId]?.firstOrNull { role ->
                            role.roleId == data.pagingItem[it.name] as String?
                        }?.roleName ?: context.getString(R.string.label_blank_data)
                    } else {
                        // Lookup fields (38) are shown by the control type of the looked up field
                        val controlType = if (it.controlType == 38) {
                            it.lookupControlType
                        } else {
                            it.controlType
                        }
                        when (controlType) {
                            1 -> {
                                gridData = if (data.pagingItem[it.name] == true) context.getString(R.string.yes) else context.getString(R.string.str_no)
                            }
                            11 -> {
                                gridData = DateUtils.convertDate(data.pagingItem[it.name] as String?, it.isUTCTime)?.let { date ->
                                    val locale = context.resources.configuration.getCurrentLocale()
                                    date.formatWithLocale("dd MMM yyyy", locale)
                                } ?: context.getString(R.string.label_blank_data)
                            }
                            33 -> {
                                gridData = DateUtils.convertDate(data.pagingItem[it.name] as String?, it.isUTCTime)?.let { date ->
                                    val locale = context.resources.configuration.getCurrentLocale()
                                    date.formatWithLocale("hh:mm aa", locale)
                                } ?: context.getString(R.string.label_blank_data)
                            }
                            // Control type 37 is not shown in the grid
                            37 -> return@forEach
                            // System generated fields
                            99 -> {
                                gridData = when (it.name) {
                                    "LastModifyDate" -> {
                                        val dateStr = data.pagingItem.getLastModifiedDate()
                                        if (dateStr.isNullOrBlank()) context.getString(R.string.label_blank_data) else {
                                            val date = DateUtils.getLocalTime(DateUtils.convertDate(dateStr, false))
                                            val locale = context.resources.configuration.getCurrentLocale()
                                            date.formatWithLocale(DateUtils.DISPLAY_DATE_FORMAT_NEW, locale)
                                        }
                                    }
                                    "LastModifyBy" -> {
                                        data.pagingItem.getLastModifiedBy() ?: context.getString(R.string.label_blank_data)
                                    }
                                    else -> return@forEach
                                }
                            }
                            3 -> {
                                gridData = DateUtils.convertDate(data.pagingItem[it.name] as String?, it.isUTCTime)?.let { date ->
                                    val locale = context.resources.configuration.getCurrentLocale()
                                    date.formatWithLocale("EEE dd MMM yyyy hh:mm aa", locale)
                                } ?: context.getString(R.string.label_blank_data)
                            }
                            4 -> {
                                val valueStr = (data.pagingItem[it.name] ?: "").toString()
                                gridData = when (it.dataType) {
                                    3 -> {
                                        if (valueStr.isNotEmpty()) {
                                            val decimal = BigDecimal(valueStr)
                                            // Whole numbers are shown without a fraction
                                            if (decimal.toDouble() == truncate(decimal.toDouble())) decimal.toInt() else decimal.toPlainString()
                                        } else {
                                            context.getString(R.string.label_blank_data)
                                        }
                                    }
                                    6 -> {
                                        (ValueFormatter.format(valueStr) ?: context.getString(R.string.label_blank_data)).toString()
                                    }
                                    else -> data.pagingItem[it.name]
                                }
                            }
                            else -> {
                                gridData = data.pagingItem[it.name]
                            }
                        }
                    }

                    if (gridData == null) return@forEach
                    val multiSelectorGridData: MultiSelectorGridData? = when (gridData) {
                        is String -> {
                            // The same three-cell cap as above; empty strings never take a slot.
                            if (gridData.isNotEmpty() && arraySingleData.size < 3) MultiSelectorGridData(it, it.label, gridData, data.pagingItem) else null
                        }
                        else -> {
                            if (arraySingleData.size < 3) MultiSelectorGridData(it, it.label, gridData, data.pagingItem) else null
                        }
                    }
                    multiSelectorGridData?.let {
                        arraySingleData.add(multiSelectorGridData)
                    }
                }
                val gridLayoutManager = FlexboxLayoutManager(context)
                gridLayoutManager.s1(0)
                gridLayoutManager.u1(0)
                gridList.adapter = GridAdapter(itemView, arraySingleData)
                gridList.layoutManager = gridLayoutManager
            }
        }

        // Register long click listener on the root view
        itemView.rootView.setOnLongClickListener(ItemLongClickListener(this))
    }

    /**
     * Shows label/value cells for at most three fields. rootView gives the context for strings and
     * inflation.
     */
    class GridAdapter(val rootView: View, private val items: ArrayList<MultiSelectorGridData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val gridItem = holder as GridItemHolder
            val data = items[position]
            // The label is passed through a format string instead of being shown raw.
            gridItem.labelView.text = rootView.context.getString(R.string.multi_selector_grid_label, data.label)

            // Build title data
            val value = data.value
            val title = rootView.context.run {
                // A non-empty list shows only its first element, which must be a CharSequence or
                // the cast throws. An empty list falls through to toString, and null shows the
                // blank label.
                if (value is ArrayList<*> && value.isNotEmpty()) (value[0] as CharSequence).trim().toString() else (value?.toString() ?: getString(R.string.label_blank_data)).trim()
            }
            gridItem.titleView.text = title
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(rootView.context).inflate(R.layout.multi_line_item_level, parent, false)
            return GridItemHolder(view)
        }

        inner class GridItemHolder(view: View) : RecyclerView.ViewHolder(view) {
            val labelView: TextView = itemView.findViewById(R.id.gridLabel)
            val titleView: TextView = itemView.findViewById(R.id.gridTitle)

            init {
                // Each cell gets a click listener bound to this adapter, so cell clicks go there
                // instead of to the row's record listener.
                itemView.setOnClickListener(DoneClickListener(this@GridAdapter))
            }
        }
    }
}
