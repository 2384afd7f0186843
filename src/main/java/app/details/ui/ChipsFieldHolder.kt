/*
 * Shows a field's value as chips in a RecyclerView, or as the blank-data label when there is
 * nothing to show. setData turns the record entry into one display string: switch text for control
 * type 36, yes/no for control type 1, and the raw value otherwise. It then splits that string into
 * items and replaces each item by its defaultItems entry where one exists. Next it picks a grid or
 * flexbox layout from getWordCountLevel and passes the items to the ChipsAdapter. The adapter is
 * built once per holder and reused on every bind; only its layoutMode and items change.
 */
package app.details.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.form.FieldUtils
import app.ui.click.ClickDispatcher
import app.ui.state.FieldView
import app.ui.util.getFieldLabel
import app.ui.util.getWordCountLevel
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.util.ActivityWindowHelper
import viewutil.ChipsAdapter

class ChipsFieldHolder(view: View, itemType: Int) : BaseTextHolder<Any>(view, itemType) {

    val label: TextView = view.findViewById(R.id.tvLabel)
    val chipsView: RecyclerView = view.findViewById(R.id.viewChipsRecyclerView)
    val dotText: TextView = view.findViewById(R.id.tvDotText)
    val editButton: ImageView = view.findViewById(R.id.edit)

    init {
        ThemeCollection.applyLabelStyleForDetails(label.context, label)
        ThemeCollection.applyTextStyleForDetails(dotText.context, dotText)
    }

    /**
     * This is declared before the second init block, and Kotlin runs initializers in declaration
     * order, so the adapter exists when that block attaches it.
     */
    val chipsAdapter = ChipsAdapter(0) {}

    init {
        chipsView.adapter = chipsAdapter
    }

    override fun setData(data: Any?) {
        // Throws ClassCastException unless data is a FieldView, and further down unless it is a
        // FieldView.AutoCompleteTextView.
        val viewItem = data as FieldView
        super.setData(viewItem)
        val field = viewItem.uiField
        val record = (viewItem as FieldView.AutoCompleteTextView).record
        val fieldName = field.name

        label.text = getFieldLabel(field, context, false)

        // ✅ Case 1: Toggle
        val isToggle = FieldUtils.getEffectiveControlType(field) == 36
        val fieldValue = if (isToggle) {
            // A missing value counts as false. Only Boolean true or the exact string "true" count
            // as on. If the display text for a state is null, the plain switch text is used.
            val value = record[fieldName] ?: false
            val boolVal = value == true || value == "true"


            if (boolVal) {
                field.switchOnDisplayText ?: field.switchOnText
            } else {
                field.switchOffDisplayText ?: field.switchOffText
            }
        }
        else if (FieldUtils.getEffectiveControlType(field) == 1) {
            // As with the toggle, only Boolean true or the string "true" gives yes; null and
            // anything else give no.
            if (record[fieldName] == true || record[fieldName] == "true") context.getString(R.string.str_yes)
            else context.getString(R.string.str_no)
        }
        else {
            // Other control types keep the raw record value, which need not be a String;
            // toString() below turns it into text.
            record[fieldName] ?: ""
        }
        val isSignature = FieldUtils.isSignatureField(field)

        // An empty string gives no chips. A toggle's text stays whole as a single chip, while
        // other values go through splitValues, which is told whether the field is a signature.
        val values: ArrayList<String> = if(fieldValue.toString().isEmpty()){
            arrayListOf()
        } else {
            if (FieldUtils.getEffectiveControlType(field) == 36){
                arrayListOf(fieldValue.toString())
            }else{
                ActivityWindowHelper.splitValues(fieldValue.toString(),isSignature)
            }
        }

        if (values.isEmpty()) {
            dotText.text =  context.getString(R.string.label_blank_data)
            dotText.visibility = View.VISIBLE
            chipsView.visibility = View.GONE
        } else {

                // Each split value that is a key in defaultItems is swapped for its mapped text,
                // and unmatched values stay as they are. For example, with defaultItems {"a" to
                // "Apple"}, the list ["a","b"] becomes ["Apple","b"].
                if (field.defaultItems != null && field.defaultItems!!.isNotEmpty()){
                    for (newValue in values.indices){
                        var value = field.defaultItems ?. get(values[newValue])
                        if (value == null){
                            value = values[newValue]
                        }
                        values[newValue] = value

                    }

                }


            // The layout mode comes from all of the field's defaultItems texts, not from the
            // record's values. keysList is null when the field has no defaultItems.
            val keysList = field.defaultItems?.values?.toCollection(ArrayList())


            val mode = getWordCountLevel(keysList, isSignature)
            dotText.visibility = View.GONE
            chipsView.visibility = View.VISIBLE

            // Mode 1 gives a fixed-column grid: 3 columns when the is_tablet resource is true,
            // otherwise 2. Any other mode lays chips out in rows from the start edge, wrapping as
            // needed.
            val newLayoutManager = if (mode == 1) {
                // ✅ Dynamic column count
                val spanCount = if (context.resources.getBoolean(R.bool.is_tablet)) 3 else 2
                GridLayoutManager(context, spanCount)
            } else {
                FlexboxLayoutManager(context).apply {
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                }
            }


            // A new manager is built on every bind, but it is installed only when none is set or
            // the type switches between grid and flexbox. A grid that stays a grid keeps its
            // existing span count.
            val currentManager = chipsView.layoutManager
            if (chipsView.layoutManager == null) {
                chipsView.layoutManager = newLayoutManager
            } else {
                // Only update if manager type needs to change
                val shouldUpdate =
                    (currentManager is GridLayoutManager && newLayoutManager is FlexboxLayoutManager) ||
                            (currentManager is FlexboxLayoutManager && newLayoutManager is GridLayoutManager)
                if (shouldUpdate) {
                    chipsView.layoutManager = newLayoutManager
                }
            }

            // The mode is set before update so the adapter has the new mode when it receives the
            // items.
            chipsAdapter.layoutMode = mode
            chipsAdapter.update(values, field.styleSettings)
        }

        // The edit button is bound on both the blank and the chip paths, and the whole view item
        // is its click payload.
        editButton.visibility = if(viewItem.editable) View.VISIBLE else View.GONE
        editButton.setOnClickListener(ClickDispatcher(this, viewItem))

    }


    companion object {
        const val viewType = 0
    }


}
