package com.caltedor.android.custom.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ItemClickListener
import app.form.localizedTitle
import app.session.AppDataCache
import app.ui.click.DoneClickListener
import app.ui.list.AggregationAdapter
import app.ui.list.MultilineEntityAdapter
import app.ui.util.copyAggregation
import app.ui.util.filterNamedAggregations
import app.ui.util.firstAggregationField
import app.ui.util.getFieldLabel
import app.ui.util.hasAppPrivilege
import com.caltedor.android.R
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.Aggregation
import com.caltedor.android.model.FieldDataNotFoundException
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import kotlinx.android.synthetic.main.custom_line_control.view.*

/**
 * A control that allows users to select multiple items with options for aggregation.
 * This view supports both adding multiple items and displaying the aggregated results.
 */
class CustomMultiSelectorControl(context: Context, mode: String) :
    CustomView(context, mode), ItemClickListener {

    // Flag to track if the view is in edit mode
    var isEditMode = false
    
    // List of selected items
    val records = ArrayList<PagingItem>()
    
    // Aggregations calculated from the selected items
    val aggregations = ArrayList<Aggregation>()

    // Adapter for displaying selected items
    lateinit var itemAdapter: MultilineEntityAdapter
    
    // Adapter for displaying aggregation values
    lateinit var aggregationAdapter: AggregationAdapter

    // Cache key for application identification
    val cacheKey = AppDataCache.AppIdentification(
        AppDataCache.currentClient?.id ?: 0L,
        AppDataCache.currentApp?.id ?: ""
    )

    init {
        // Inflate the layout for this custom control
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.custom_line_control, this, true)
        
        // Apply theme styling to the label
        ThemeCollection.applyLabelStyleForAdd(context, tvLabel)

        // Set up click listener for the "Add Order" button
        addOrder.setOnClickListener(DoneClickListener(this))

        // Initialize the items RecyclerView
        itemList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        itemAdapter = MultilineEntityAdapter(
            AppDataCache.currentClient?.id ?: 0L,
            AppDataCache.currentApp?.id ?: "",
            this
        ).apply {
            selected = true
        }
        itemList.adapter = itemAdapter

        // Initialize the aggregations RecyclerView
        aggrigateList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        aggregationAdapter = AggregationAdapter(aggregations)
        aggrigateList.adapter = aggregationAdapter
    }

    /**
     * Handles field value changes from the form system
     * @param uiField The UI field definition
     * @param value The field value (can be a HashMap with different data structures)
     * @param isFromUser Whether the change was initiated by the user
     * @param isEditMode Whether the form is in edit mode
     */
    override fun onFieldValueChanged(
        uiField: UIField, // The UI field definition
        value: Any, // The field value (can be a HashMap with different data structures)
        isFromUser: Boolean, // Whether the change was initiated by the user
        isEditMode: Boolean // Whether the form is in edit mode
    ) {
        this.uiField = uiField
        this.isEditMode = isEditMode
        
        // Update the field label
        tvLabel.text = getFieldLabel(uiField, context)
        
        // Update the add button text
        addOrderTv.text = uiField.hint

        // Get the aggregation field name for displaying values
        val valueAggregationField = uiField.firstAggregationField

        // Get the schema for the reference type
        val schema = AppDataCache.uiSchemaMap[cacheKey]?.get(uiField.referenceTypeId)
        val titleStr = schema?.title ?: ""
        titleOrderLine.text = titleStr
        
        // Set the title for the value column
        titlePrice.text =
            schema?.fields?.firstOrNull { it.name == valueAggregationField }?.localizedTitle(context) ?: ""

        // Edit mode only shows the count and aggregation totals read from the value map; the
        // selected records are neither read nor cleared here, so records keeps its earlier
        // contents.
        when {
            isEditMode -> {
                // Edit mode - show a different layout with just aggregation values
                editLayout.visibility = VISIBLE
                addLayout.visibility = GONE
                countTv.visibility = GONE
                
                // Get named aggregations
                val namedAggregations = uiField.aggregations?.filterNamedAggregations()
                // Hide aggregation list if there are no aggregations
                aggrigateList.visibility = if (namedAggregations.isNullOrEmpty()) {
                    GONE
                } else {
                    VISIBLE
                }
                
                // Process value as a HashMap with aggregation data
                (value as? HashMap<String, Any?>)?.let {
                    // Update the items count
                    itemsCountTv.text = (it[uiField.name + "Count"]?.toString()?.toInt() ?: 0)
                        .toString()
                    
                    // Update aggregation values
                    aggregations.clear()
                    // Each named aggregation is copied before its value is set, so the definitions
                    // in uiField.aggregations keep their own values. A missing key gives 0.0.
                    namedAggregations?.forEach { aggregation ->
                        // Get the aggregation value from the HashMap
                        val value = it[aggregation.name]?.toString()?.toDouble() ?: 0.0
                        // Create a copy of the aggregation
                        val newAggregation = aggregation.copyAggregation().apply {
                            this.value = value
                        }
                        aggregations.add(newAggregation)
                    }
                    aggregationAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                // Normal mode - show items and aggregations
                editLayout.visibility = GONE
                addLayout.visibility = VISIBLE

                when (value) {
                    // Value is a HashMap
                    is HashMap<*, *> -> {
                        // Process selected items if available
                        if (value.containsKey("ItemList")) {
                            // The cast is unchecked, so a list holding other element types only
                            // fails later, when an item is read as a PagingItem.
                            val items = value["ItemList"] as ArrayList<PagingItem>?
                            if (!items.isNullOrEmpty()) {
                                records.clear()
                                records.addAll(items)
                                countTv.text = items.size.toString()
                                countTv.visibility = VISIBLE
                            } else {
                                records.clear()
                                countTv.visibility = GONE
                            }
                        }

                        // Process aggregations if available
                        if (value.containsKey("AggregationList")) {
                            (value["AggregationList"] as List<Aggregation>?).filterNamedAggregations().let { its ->
                                if (its.isNullOrEmpty()) {
                                    titleSection.visibility = GONE
                                    aggrigateList.visibility = GONE
                                } else {
                                    titleSection.visibility = if (valueAggregationField != null) VISIBLE else GONE
                                    aggrigateList.visibility = VISIBLE
                                    aggregations.clear()
                                    aggregations.addAll(its)
                                    aggregationAdapter.notifyDataSetChanged()
                                }
                            }
                        } else {
                            // Use aggregations from the UI field definition if none provided
                            uiField.aggregations.filterNamedAggregations().let { its ->
                                if (its.isNullOrEmpty()) {
                                    titleSection.visibility = GONE
                                    aggrigateList.visibility = GONE
                                } else {
                                    titleSection.visibility = if (valueAggregationField != null) VISIBLE else GONE
                                    aggrigateList.visibility = VISIBLE
                                    aggregations.clear()
                                    aggregations.addAll(its)
                                    aggregationAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                    else -> {
                        // Use aggregations from the UI field definition if none provided
                        uiField.aggregations.filterNamedAggregations().let { its ->
                            if (its.isNullOrEmpty()) {
                                titleSection.visibility = GONE
                                aggrigateList.visibility = GONE
                            } else {
                                titleSection.visibility = if (valueAggregationField != null) VISIBLE else GONE
                                aggrigateList.visibility = VISIBLE
                                aggregations.clear()
                                aggregations.addAll(its)
                                aggregationAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
        // This loop runs after every branch, so the listener gets one amount per aggregation: in
        // edit mode the values parsed from the map, otherwise whatever list was last loaded. Each
        // value goes through toString before toBigDecimal, so 12.5 becomes "12.5" and then
        // BigDecimal 12.5.
        aggregationAdapter.aggregations.forEach {
            listener?.onAmountChanged(
                it.name.orEmpty(),
                uiField.controlType,
                it.value.toString().toBigDecimal()
            )
        }
        // Hide the title section
        titleSection.visibility = GONE
        // Configure the items adapter with the current data
        itemAdapter.updateData(uiField.name, valueAggregationField, records)

        // Show/hide the "Add Order" button based on user privileges
        if (hasAppPrivilege(
                uiField.referenceTypeId,
                1,
                cacheKey
            )
        ) {
            addOrder.visibility = View.VISIBLE
        } else {
            addOrder.visibility = View.GONE
        }

        // Apply disabled state if needed
        val disabled =
            !uiField.disabledInUi.isNullOrBlank() && uiField.disabledInUi?.contains(mode) == true

        if (!disabled) {
            // Enable the "Add Order" button and restore normal opacity
            addOrder.isEnabled = true
            addOrder.alpha = 1f
            titleSection.alpha = 1f
        } else {
            // Disable the "Add Order" button and show reduced opacity
            addOrder.isEnabled = false
            addOrder.alpha = 0.5f
            titleSection.alpha = 0.5f
        }
    }

    /**
     * Handles state changes in the control
     * @param state The new state of the control
     */
    override fun onStateChanged(state: Int) {
        when (state) {
            1 -> {
                // Play the animation
                playBounceAnimation(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationRepeat(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        // Notify the listener once the animation ends
                        listener?.onFieldBoolChanged(
                            uiField,
                            false
                        )
                    }
                })
            }
        }
    }

    /**
     * Returns the current data from this control
     * @return HashMap containing either:
     * - an empty value under the field name in edit mode, or
     * - the keys fieldName, fieldName+Count and fieldName+ReferenceTypeId together with the aggregation values, or
     * - null under the field name when nothing is selected
     * @throws RuntimeException If field data is not initialized
     * @throws FieldDataNotFoundException If mandatory field has empty data
     */
    override fun getDataWithChecking(): HashMap<String, Any?> {
        // Reading data before the first value change throws here, because uiField is not set yet.
        if (!isDataInitialized()) throw RuntimeException("Data is not initialized. Call setData")

        val result = HashMap<String, Any?>()

        // In edit mode only an empty string is returned, so unchanged aggregates are not sent
        // back.
        when {
            isEditMode -> {
                // Always return an empty string for the main field name
                result[uiField.name] = ""
            }
            records.isNotEmpty() -> {
                // Store record information in the control's shared result map
                this.result[uiField.name] = ""
                this.result[uiField.name + "Count"] = records.size
                this.result[uiField.name + "ReferenceTypeId"] = uiField.referenceTypeId.orEmpty()

                // Add aggregation values to the result
                aggregations.forEach {
                    // An aggregation with a null name throws NullPointerException here.
                    this.result[it.name!!] = it.value
                }
                result.putAll(this.result)
            }
            uiField.mandatory -> throw FieldDataNotFoundException(uiField)
            else -> result[uiField.name] = null
        }

        // Return the final data structure
        return result
    }

    /**
     * Handles item click events from adapters
     * @param view The clicked view
     * @param position The position in the list
     * @param row The row identifier
     * @param action The action type id
     * @param item Optional item associated with the click
     * @param flags Additional flags for the click event
     */
    override fun onItemClick(
        view: View,
        position: Int,
        row: Int,
        action: Int,
        item: Any?,
        flags: Int
    ) {
        when (action) {
            // Actions 19 and 38 both report the clicked index to the listener.
            19, 38 -> {
                // Validate the selected position before passing it to the form
                if (records.isNotEmpty() && position < records.size) {
                    listener?.onFieldIndexChanged(uiField, position)
                }
            }
            // Handle remove action
            36 -> {
                if (records.isNotEmpty() && position < records.size) {
                    listener?.onFieldIntChanged(uiField, position)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
