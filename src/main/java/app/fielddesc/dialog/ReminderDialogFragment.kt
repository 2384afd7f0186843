/*
 * Builds the reminder dialog's view with a themed inflater and wires its controls in
 * onViewCreated. The done, add and minus buttons share ReminderDialogClickListener with types 0, 1
 * and 2. offsetCount holds the offset amount, starting at 1, and its changes go to an
 * ObserverDispatcher bound to the view lifecycle. Typed offsets are clamped to at least 1 before
 * being stored. Two spinners show the unit and medium lists, each adapter built from its list in
 * order, so a spinner position equals the list index.
 */
package app.fielddesc.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.MutableLiveData
import app.base.ObserverDispatcher
import app.base.ThemedBaseFragment
import app.workflow.KeyboardUtils
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomSpinner
import com.caltedor.android.model.ThemeCollection

class ReminderDialogFragment : ThemedBaseFragment() {
    /**
     * Must be assigned before anything reads it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: ReminderListener

    /**
     * Each entry pairs a localized label with a numeric code, in the same order as the spinner
     * rows.
     */
    @JvmField val offsetTypes = ArrayList<ReminderOffsetTypeData>()
    @JvmField val mediums = ArrayList<ReminderMediumData>()

    /**
     * The code in this file only ever writes values of 1 or more.
     */
    @JvmField val offsetCount = MutableLiveData<Int>()

    /**
     * cloneInContext with a ContextThemeWrapper applies themeStyle to the inflated layout without
     * changing the activity's theme. attachToRoot is false because the fragment manager adds the
     * returned view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.cloneInContext(ContextThemeWrapper(lifecycleActivity, themeStyle))
            .inflate(
                R.layout.dialog_add_reminder,
                container,
                false
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set Theme
        ThemeCollection.applyDialogTitleStyle(
            requireContext(),
            requireView().findViewById(R.id.titleTv)
        )

        // Call Back Events
        requireView().findViewById<TextView>(R.id.doneBtn)
            .setOnClickListener(ReminderDialogClickListener(this, 0))

        // Set Offset Count Observer
        offsetCount.observe(viewLifecycleOwner, ObserverDispatcher(this))
        // Set after observe, so the ObserverDispatcher receives 1 once the view lifecycle becomes
        // active.
        offsetCount.value = 1

        // Set Offset Add and Minus Button Click Listener
        requireView().findViewById<ImageView>(R.id.reminderOffsetAdd)
            .setOnClickListener(ReminderDialogClickListener(this, 1))
        requireView().findViewById<ImageView>(R.id.reminderOffsetMinus)
            .setOnClickListener(ReminderDialogClickListener(this, 2))

        // Set Offset Count Listener
        requireView().findViewById<AppCompatEditText>(R.id.reminderOffsetCountTv).setOnEditorActionListener(
            object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    // Other actions return false, so the editor applies its default handling.
                    if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                        val currValue =
                            requireView().findViewById<AppCompatEditText>(R.id.reminderOffsetCountTv).text
                        // Empty text, "0" or "-3" give 1, and "12" gives 12. Text such as "1a"
                        // throws in toInt and is swallowed, leaving offsetCount unchanged.
                        if (currValue.isNullOrEmpty()) {
                            offsetCount.value = 1
                        } else {
                            try {
                                if (requireView().findViewById<AppCompatEditText>(R.id.reminderOffsetCountTv).text.toString().toInt() <= 0) {
                                    offsetCount.value = 1
                                } else
                                    offsetCount.value = Integer.parseInt(currValue.toString())
                            } catch (e: Exception) {
                            }
                        }
                        // Returning true consumes the action, so the editor's default handling
                        // does not also run.
                        KeyboardUtils.hideKeyboard(requireContext(), v)
                        requireView().findViewById<AppCompatEditText>(R.id.reminderOffsetCountTv)
                            .setSelection(requireView().findViewById<AppCompatEditText>(R.id.reminderOffsetCountTv).text.toString().length)
                        return true
                    }
                    return false

                }
            }
        )

        // Set Offset Types
        offsetTypes.add(
            ReminderOffsetTypeData(
                getString(R.string.minute_capital),
                0
            )
        )

        // Codes rise by one per unit from minute 0 to year 5, matching each entry's list position.
        offsetTypes.add(
            ReminderOffsetTypeData(
                getString(R.string.hour_capital),
                1
            )
        )

        offsetTypes.add(
            ReminderOffsetTypeData(
                getString(R.string.day_capital),
                2
            )
        )

        offsetTypes.add(
            ReminderOffsetTypeData(
                getString(R.string.week_capital),
                3
            )
        )

        offsetTypes.add(
            ReminderOffsetTypeData(
                getString(R.string.month_capital),
                4
            )
        )

        offsetTypes.add(
            ReminderOffsetTypeData(
                getString(R.string.year_capital),
                5
            )
        )

        // Initialize Adapter
        val offsetTypeAdapter = ArrayAdapter(
            requireContext(),
            R.layout.layout_add_form_view_spinner_item,
            offsetTypes.map {
                it.text
            })

        offsetTypeAdapter.setDropDownViewResource(R.layout.layout_ui_field_drop_down_item)

        // Set Spinner Adapter
        requireView().findViewById<CustomSpinner>(R.id.reminderOffsetTypeSpinner).adapter =
            offsetTypeAdapter

        // Set Drop Down Selector
        requireView().findViewById<CustomSpinner>(R.id.reminderOffsetTypeSpinner)
            .setOnItemSelectedEvenIfUnchangedListener(
                OffsetTypeSelectionListener()
            )

        // Set Medium
        mediums.add(
            ReminderMediumData(
                getString(R.string.email_str_capital),
                0
            )
        )

        // Medium codes are 0 for email and 1 for push. This spinner gets no selection listener
        // here.
        mediums.add(
            ReminderMediumData(
                getString(R.string.push_str_capital),
                1
            )
        )

        // Initialize Adapter
        val mediumAdapter = ArrayAdapter(
            requireContext(),
            R.layout.layout_add_form_view_spinner_item,
            mediums.map {
                it.text
            })

        mediumAdapter.setDropDownViewResource(R.layout.layout_ui_field_drop_down_item)

        // Set Spinner Adapter
        requireView().findViewById<CustomSpinner>(R.id.reminderMediumSpinner).adapter =
            mediumAdapter
    }

    /**
     * Both callbacks are empty, so picking a unit changes no state in this fragment.
     */
    class OffsetTypeSelectionListener : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        }
    }

    /**
     * Applies the same clamping as the editor action listener on each edit, but reads the positive
     * value again from reminderOffsetCountTv rather than from the editable.
     */
    val offsetWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            val currValue = editable.toString()
            // Only offsetCount becomes 1; the editable itself stays empty.
            if (currValue.length == 0) {
                offsetCount.value = 1
            } else {
                try {
                    if (editable.toString().toInt() <= 0) {
                        offsetCount.value = 1
                    } else
                        offsetCount.value =
                            Integer.parseInt(requireView().findViewById<AppCompatEditText>(R.id.reminderOffsetCountTv).text.toString())
                } catch (e: Exception) {
                }
            }
        }
    }

    companion object {
        /**
         * 0 is the code of the minute entry in offsetTypes.
         */
        const val defaultOffsetType = 0
    }
}
