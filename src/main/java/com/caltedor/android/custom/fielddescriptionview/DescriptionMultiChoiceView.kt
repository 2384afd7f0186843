/*
 * Shows a multi-choice form field as a row of chips and returns the chosen values as one
 * semicolon-separated string. onResult stores that string in selectedValues and shows the hint
 * when it is empty. It then splits the string into keys, maps them through field.defaultItems to
 * display text and hands the result to chipAdapter. The container tap and the adapter callback
 * both send the current selectedValues to the listener with ";" as separator. getDataWithChecking
 * returns the same string, so all three see the value from the last onResult.
 */
package com.caltedor.android.custom.fielddescriptionview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.caltedor.android.R
import com.caltedor.android.model.FieldDataNotFoundException
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import com.google.android.flexbox.FlexboxLayoutManager
import app.collections.toArrayList
import app.base.SingleTapClickListener
import app.ui.util.getFieldLabel
import viewutil.ChipsAdapter

class DescriptionMultiChoiceView constructor(context: Context, field: UIField) :
    BaseDescriptionView(context, field) {
    /**
     * Raw selection with keys joined by semicolons, for example "a;b"; null or empty means nothing
     * is chosen.
     */
    var selectedValues: String? = null
    /**
     * The adapter callback ignores its argument and reports the whole current selection string.
     */
    val chipAdapter = ChipsAdapter(3) { defaultSelectedValue ->
        listener?.notifyFieldValueChanged(
            field,
            selectedValues ?: "",
            true,
            ";"
        )
    }

    init {
        LayoutInflater.from(context).inflate(
            R.layout.custom_auto_complete,
            this,
            true
        )

        findViewById<AppCompatTextView>(R.id.tvLabel).let {
            ThemeCollection.applyLabelStyleForAdd(context, it)
        }
        findViewById<ImageView>(R.id.ivChoose).let {
            ThemeCollection.applyStyleForActionButton(context, it)
        }
        findViewById<AppCompatTextView>(R.id.tvHint).let {
            ThemeCollection.applyHintStyleForTextViewFromAddView(context, it)
        }

        // Flex direction and justify content on the flexbox manager are both set to 0 (row, flex start).
        findViewById<RecyclerView>(R.id.chipsRecyclerView).layoutManager =
            FlexboxLayoutManager(context).apply {
                flexDirection = 0
                justifyContent = 0
            }
        findViewById<RecyclerView>(R.id.chipsRecyclerView).adapter = chipAdapter
    }

    override fun onResult(value: Any, fromUser: Boolean) {
        // The label is reset on each result.
        findViewById<AppCompatTextView>(R.id.tvLabel).text =
            field.getFieldLabel(context)
        // An empty result from the user falls back to field.value; a result not from the user is
        // taken as is, even when empty.
        selectedValues = if (fromUser) {
            if (value.toString().isNotEmpty()) value.toString() else field.value.toString()
        } else value.toString()
        // The tap listener is replaced on each result, and it reads selectedValues at tap time,
        // not when it is set.
        findViewById<LinearLayout>(R.id.containerLayout).setOnClickListener(object :
            SingleTapClickListener() {
            override fun onTap(v: View) {
                listener?.notifyFieldValueChanged(
                    field,
                    selectedValues ?: "",
                    true,
                    ";"
                )
            }
        })
        // The trimmed hint shows only while nothing is selected.
        if (selectedValues.isNullOrEmpty()) {
            findViewById<AppCompatTextView>(R.id.tvHint).let { tv ->
                tv.text = (field.hint ?: "").trim()
                tv.visibility = View.VISIBLE
            }
        } else {
            findViewById<AppCompatTextView>(R.id.tvHint).visibility = View.GONE
        }

        // Splits only when the string is non-empty, since splitting an empty string would yield
        // one empty key and so one blank chip. Example: "a;b" gives [a, b].
        val selectedValuesList: ArrayList<String> = (selectedValues ?: "").run {
            if (isEmpty()) ArrayList() else
                split(";").toArrayList()
        }
        val displayValuesList: ArrayList<String> = java.util.ArrayList()
        // Each key is looked up in defaultItems to get its display text, keeping selection order.
        field.defaultItems?.let { defaultItems ->
            if (defaultItems.isNotEmpty()) {
                for (item in selectedValuesList)
                    displayValuesList.add(defaultItems[item].toString())
            }
        }

        displayValuesList.let {
            // Without defaultItems, the raw keys themselves become the chip labels.
            chipAdapter.setItems(
                if (field.defaultItems.isNullOrEmpty())
                    selectedValuesList else
                    it,
                field.styleSettings
            )
        }
    }

    /**
     * Returns selectedValues under field.name. An empty selection throws
     * FieldDataNotFoundException for a mandatory field and stores null otherwise.
     */
    override fun getDataWithChecking(): HashMap<String, Any?> =
        hashMapOf<String, Any?>().apply {
            var finalValue = selectedValues
            if (selectedValues.isNullOrEmpty()) {
                if (field.mandatory) {
                    throw FieldDataNotFoundException(field)
                } else finalValue = null
            }
            put(field.name, finalValue)
        }
}
