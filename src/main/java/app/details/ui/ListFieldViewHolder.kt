package app.details.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MultilineItemAdapter
import app.base.ItemClickListener
import app.customview.FieldActionsListener
import app.form.getLocalizedTitle
import app.session.AppDataCache
import app.ui.click.ClickDispatcher
import app.ui.list.AggregationAdapter
import app.ui.state.FieldView
import app.ui.util.filterNamedAggregations
import app.ui.util.getFieldLabel
import app.ui.util.getPrimaryAggregationField
import app.ui.util.hasAppPrivilege
import app.workflow.isBlank
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomMapView
import com.caltedor.android.custom.customviews.CustomView
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.Aggregation
import com.caltedor.android.model.MultimediaFileViewData
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import java.math.BigDecimal

internal class ListFieldViewHolder(view: View, dataStore: Int) :
    BaseTextHolder<Any>(view, dataStore), FieldActionsListener,
    ItemClickListener {
    private val tvLabel: TextView = view.findViewById(R.id.lbl1)
    private val titleSection: View = view.findViewById(R.id.titleSection)
    private val titleOrderLine: TextView = view.findViewById(R.id.titleOrderLine)
    private val titlePrice: TextView = view.findViewById(R.id.titlePrice)
    private val listLayout: View = view.findViewById(R.id.listlayout)
    private val errorMessage: View = view.findViewById(R.id.errorMessageTv)
    private val aggregateList: RecyclerView = view.findViewById(R.id.aggrigateList)
    private val addOrder: View = view.findViewById(R.id.addOrder)
    private val addOrderTv: TextView = view.findViewById(R.id.addOrderTv)
    private val moreTv: TextView = view.findViewById(R.id.moreTv)
    private val countTv: TextView = view.findViewById(R.id.countTv)
    private val editIcon: ImageView = view.findViewById(R.id.edit)
    private var isEditable: Boolean = false
    private val recordList: ArrayList<PagingItem> = ArrayList<PagingItem>()
    private val aggregates = ArrayList<Aggregation>()
    private lateinit var field: UIField
    private val key: AppDataCache.AppIdentification = AppDataCache.AppIdentification(AppDataCache.currentClient?.id ?: 0L, AppDataCache.currentApp?.id ?: "")
    private val itemAdapter: MultilineItemAdapter

    companion object {
        @JvmField
        internal val DEFAULT_VALUE: Int = 0
    }

    override fun showFieldDialog(field: UIField) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onFieldSelect(uiField: UIField) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onFieldReset(field: UIField) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onFieldSelected(field: UIField) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onFieldEdited(uiField: UIField) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun showOptions(options: ArrayList<String>) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onFieldRemove(field: UIField) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onFieldFocus(field: UIField) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onCustomViewChanged(customView: CustomView, dataStore: Int) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun showCustomView(customView: CustomView) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onFieldTap(uiField: UIField) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onFieldLongPress(uiField: UIField) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onFieldTextChanged(uiField: UIField, str: String, bool: Boolean, str2: String) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onFieldTextEdited(uiField: UIField, str: String, bool: Boolean) {
        listener4?.onFieldTextEdited(uiField, str, bool)
    }

    override fun onFieldClear(uiField: UIField) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onFieldValidate(uiField: UIField) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onFieldDeleted(uiField: UIField) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onFieldOpen(field: UIField) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onFieldPicked(field: UIField) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onFieldRefresh(field: UIField) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onMediaListChanged(
        uiField: UIField,
        arrayList: ArrayList<MultimediaFileViewData>
    ) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onMediaAdded(
        uiField: UIField,
        multimediaFileViewData: MultimediaFileViewData,
        arrayList: ArrayList<MultimediaFileViewData>
    ) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onMediaRemoved(
        uiField: UIField,
        multimediaFileViewData: MultimediaFileViewData,
        arrayList: ArrayList<MultimediaFileViewData>
    ) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onMediaUpdated(
        uiField: UIField,
        multimediaFileViewData: MultimediaFileViewData,
        arrayList: ArrayList<MultimediaFileViewData>
    ) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onMediaClick(view: View, uiField: UIField, multimediaFileViewData: MultimediaFileViewData) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onFieldIntChanged(uiField: UIField, dataStore: Int) {
        listener4?.onFieldIntChanged(uiField, dataStore)
    }

    override fun onFieldChanged(
        str: String?, str2: String?, str3: String?, bool: Boolean, bool2: Boolean
    ) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onFieldStringChanged(uiField: UIField, str: String, bool: Boolean) {
        listener4?.onFieldStringChanged(uiField, str, bool)
    }

    override fun onPickerResult(
        uiField: UIField,
        str: String,
        str2: String,
        str3: String,
        str4: String,
        pagingItem: PagingItem?,
        placeMarkerFieldName: String
    ) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onFieldIndexChanged(uiField: UIField, dataStore: Int) {
        listener4?.onFieldIndexChanged(uiField, dataStore)
    }

    override fun onFieldBoolChanged(field: UIField, isChecked: Boolean) {
        listener4?.onFieldBoolChanged(field, isChecked)
    }

    override fun onFieldFlagsChanged(field: UIField, isAll: Boolean, pos: Int, isActive: Boolean) {
        listener4?.onFieldFlagsChanged(field, isAll, pos, isActive)
    }

    override fun onFieldAction(action: Int, field: UIField) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onMultiSelect(field: UIField, selectedItems: ArrayList<String>) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun showMap(v: CustomMapView) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onToggle(message: String, state: Boolean) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onAddRecord() {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun onAmountChanged(str: String, index: Int, newAmount: BigDecimal) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun setRecordSelected(isSelected: Boolean, record: RecordViewItem?) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    override fun setData2(data: Any) {
        // Binding fails with ClassCastException unless data is a FieldView; line 283 further
        // requires a FieldView.MultiLineView.
        val fieldView = data as FieldView
        super.setData2(fieldView)
        field = fieldView.uiField
        val disabledInUi = field.disabledInUi

        // Adding is disabled when disabledInUi lists "Create"
        val isEmpty = if (isBlank(disabledInUi)) {
            true
        } else disabledInUi?.contains("Create") != true

        if (isEmpty) {
            addOrder.isEnabled = true
            addOrder.alpha = 1.0f
            titleSection.alpha = 1.0f
        } else {
            addOrder.isEnabled = false
            addOrder.alpha = 0.5f
            titleSection.alpha = 0.5f
        }

        // The privilege codes 2, 4, 8 and 1 are checked against the same referenceTypeId and app
        // key; each gates a different control below.
        val canCreate = hasAppPrivilege(field.referenceTypeId, 2, key)

        val canSelect = hasAppPrivilege(field.referenceTypeId, 4, key)

        val aggregationField = getPrimaryAggregationField(field)

        // A schema missing for this app or reference type leaves both titles empty instead of
        // failing.
        val uiSchema: UISchema? =
            AppDataCache.uiSchemaMap.get(key)?.get(field.referenceTypeId)

        titleOrderLine.text = uiSchema?.title ?: ""
        var price = ""
        // The price title is the localized title of the schema field whose name matches the first
        // aggregation field; with no match, the title from the previous bind is not kept because
        // price starts empty.
        uiSchema?.fields?.find { field -> field.name == aggregationField }?.let { field ->
            getLocalizedTitle(field, context)?.let { title ->
                price = title
            }
        }

        titlePrice.text = price

        val multi = fieldView as FieldView.MultiLineView

        // Aggregations on the view take precedence; the field's own aggregations are used only
        // when the view's filtered list is null or empty.
        val aggregations = filterNamedAggregations(multi.aggregations)

        if (!aggregations.isNullOrEmpty()) {
            titleSection.visibility = View.VISIBLE
            aggregateList.visibility = View.VISIBLE
            aggregates.clear()
            aggregates.addAll(aggregations)
            (aggregateList.adapter as AggregationAdapter).notifyDataSetChanged()
        } else {
            val aggregationsRec = filterNamedAggregations(field.aggregations)
            if (!aggregationsRec.isNullOrEmpty()) {
                titleSection.visibility = View.VISIBLE
                aggregateList.visibility = View.VISIBLE
                aggregates.clear()
                aggregates.addAll(aggregationsRec)
                (aggregateList.adapter as AggregationAdapter).notifyDataSetChanged()
            } else {
                titleSection.visibility = View.GONE
                aggregateList.visibility = View.GONE
            }
        }

        // This runs after the aggregation branch and hides the title section in every case,
        // overriding the VISIBLE set above.
        titleSection.visibility = View.GONE
        moreTv.visibility = View.GONE
        isEditable = multi.editEnabled

        val records = multi.records

        // On init the records are not shown; the flags change is forwarded with position
        // DEFAULT_VALUE and the list keeps whatever recordList already holds.
        if (multi.init) {
            onFieldFlagsChanged(field, isEditable, DEFAULT_VALUE, true)
        } else {
            val hasPrivilege = hasAppPrivilege(field.referenceTypeId, 8, key)
            if (hasPrivilege) {
                listLayout.visibility = View.VISIBLE
                errorMessage.visibility = View.GONE
                // The count shows totalCount, which can exceed the loaded records. For example, 3
                // records of 10 show "10" and the more label gets "7".
                countTv.text = multi.totalCount.toString()
                if (!records.isNullOrEmpty()) {
                    recordList.clear()
                    recordList.addAll(records)
                    if (records.size < multi.totalCount) {
                        moreTv.visibility = View.VISIBLE
                        moreTv.text= context.getString(R.string.more_attachment,(multi.totalCount - records.size).toString())
                    } else {
                        moreTv.visibility = View.GONE
                    }
                    countTv.visibility = View.VISIBLE
                } else {
                    // Clearing here keeps rows from a previously bound field out of the recycled
                    // holder.
                    recordList.clear()
                    moreTv.visibility = View.GONE
                    countTv.visibility = View.GONE
                }
            } else {
                listLayout.visibility = View.GONE
                errorMessage.visibility = View.VISIBLE
            }
        }

        itemAdapter.showIcon = isEditable
        itemAdapter.showCount = canCreate
        itemAdapter.showDate = canSelect
        itemAdapter.filterType = aggregationField
        itemAdapter.sortOrder = field.name
        // The adapter flags are assigned before submitItems so the submitted rows are drawn with
        // this bind's settings.
        itemAdapter.submitItems(recordList)

        tvLabel.text = getFieldLabel(field, context, false)

        addOrderTv.text = field.hint

        if (fieldView.editable) {
            if (hasAppPrivilege(field.referenceTypeId, 1, key)) {
                addOrder.visibility = View.VISIBLE
            } else {
                addOrder.visibility = View.GONE
            }
        } else {
            addOrder.visibility = View.GONE
        }

        // The edit toggle appears only with at least one record and either privilege 2 or 4; its
        // icon is synced to the isEditable value just taken from the view.
        if (fieldView.editable && (canCreate || canSelect) && !records.isNullOrEmpty()) {
            editIcon.visibility = View.VISIBLE
            updateEditIcon()
        } else {
            editIcon.visibility = View.GONE
        }

        // The listener is set again on every bind so it captures the current state; toggling
        // changes only this holder and the adapter icons, not the bound view's editEnabled.
        editIcon.setOnClickListener {
            isEditable = !isEditable
            updateEditIcon()
            itemAdapter.showIcon = isEditable
        }

        // The more label is handed the records from this bind, which may be null.
        moreTv.setOnClickListener(ClickDispatcher(this, records))

        addOrder.setOnClickListener {
            // A new blank RecordViewItem with isRecordChanged false is forwarded as the add
            // request.
            onRecordFieldChanged(field, RecordViewItem(recordID = null, schemaTypeId = null), false)
        }
    }

    /**
     * Kotlin runs this init after the property initializers above, so the views are already looked
     * up; itemAdapter must be assigned here before any bind.
     */
    init {
        ThemeCollection.applyLabelStyleForDetails(tvLabel.context, tvLabel)
        view.isLongClickable = true
        aggregateList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        aggregateList.adapter = AggregationAdapter(aggregates)

        val itemList = itemView.findViewById<RecyclerView>(R.id.itemList)
        itemList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        itemAdapter = MultilineItemAdapter(
            AppDataCache.currentClient?.id ?: 0L,
            AppDataCache.currentApp?.id ?: "",
            this
        )
        itemList.adapter = itemAdapter
    }

    /**
     * The icon shows a tick while editing and the edit icon otherwise.
     */
    fun updateEditIcon() {
        if (isEditable) {
            editIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.success_vector_tick))
        } else {
            editIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.edit_icon))
        }
    }

    /**
     * Every item is cast to RecordViewItem, so non-record items throw a ClassCastException.
     */
    override fun onItemClick(
        view: View,
        position: Int,
        type: Int,
        actionId: Int,
        item: Any?,
        menuId: Int
    ) {
        val record = item as RecordViewItem
        when (actionId) {
            R.id.root -> {
                if(isEditable){
                    // The position check skips clicks that arrive after recordList has shrunk;
                    // recordID must be non-null or the call throws.
                    if (!recordList.isNullOrEmpty() && position < recordList.size) {
                        onFieldTextEdited(field, record.recordID!!, isEditable)
                    }
                }
            }
            // Selection is forwarded whether or not editing is on, with the edit state passed
            // along.
            R.id.select_checkbox -> {
                onRecordFieldChanged(field, record, isEditable)
            }
            R.id.more_menu -> {
                if(isEditable){
                    if (!recordList.isNullOrEmpty() && position < recordList.size) {
                        onFieldStringChanged(field, record.recordID!!, isEditable)
                    }
                }
            }
        }
    }

    override fun onRecordFieldChanged(uiField: UIField, item: RecordViewItem, isRecordChanged: Boolean) {
        listener4?.onRecordFieldChanged(uiField, item, isRecordChanged)
    }
}
