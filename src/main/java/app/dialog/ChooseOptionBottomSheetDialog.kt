/*
 * Shows a themed list of options, single or multiple choice, built from a separator-joined string
 * in the arguments, and reports the chosen values back joined with the same separator. newInstance
 * packs the inputs into a Bundle. onCreate unpacks them and builds dataList with the preselected
 * entries marked. OptionsAdapter renders that list and routes taps to AutoCompleteClickListener.
 * submitSelection joins the chosen entries, passes the result to a FieldChangeListener found in
 * onAttach, and may then post a ScheduledRunnable through the handler, which onDetach clears.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ThemedLayoutFragment
import app.customview.DialogDismissListener
import app.customview.FieldChangeListener
import app.ui.autocomplete.AutoCompleteClickListener
import app.ui.click.DoneClickListener
import app.task.ScheduledRunnable
import app.workflow.Logger
import com.caltedor.android.R
import com.caltedor.android.model.AutoCompleteModel
import com.caltedor.android.model.ThemeCollection

class ChooseOptionBottomSheetDialog : ThemedLayoutFragment() {

    /**
     * Both listeners are resolved in onAttach and cleared in onDetach, so callbacks made while
     * detached go nowhere.
     */
    private var listener: FieldChangeListener? = null
    private var cancelListener: DialogDismissListener? = null

    private lateinit var title: String
    private lateinit var values: String
    private lateinit var separator: String
    private lateinit var currentValue: String
    private lateinit var fieldName: String
    /**
     * Optional map from raw option value to display text. When it is null or empty, the raw value
     * is shown.
     */
    private var defaultItems: HashMap<String, String>? = null
    lateinit var dataList: ArrayList<AutoCompleteModel>
    /**
     * Posts delayed work from submitSelection. onDetach clears its queue and sets it to null,
     * after which no more work is posted.
     */
    private var handler: Handler? = Handler()
    /**
     * Public, but onCreate overwrites it from the arguments, so any value set before then is lost.
     */
    @JvmField var isMultiple: Boolean = false
    private var isSelectionCallbackDisabled: Boolean = false
    private var isMandatoryValueCheck: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the host context. Each listener is resolved on
        // its own, so the two may come from different objects.
        listener = parentFragment as? FieldChangeListener
        cancelListener = parentFragment as? DialogDismissListener
        if (listener == null) {
            if (context is FieldChangeListener) {
                listener = context
            }
        }
        if (cancelListener == null) {
            if (context is DialogDismissListener) {
                cancelListener = context
            }
        }
    }

    /**
     * Reports only cancellation, such as a back press or a touch outside. A programmatic dismiss
     * does not reach cancelListener.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.onDialogDismissed(this, dialog)
    }

    override fun layoutId(): Int {
        return R.layout.choose_option_bottom_sheet_dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The default applies when the key is missing or holds null, so a null title from
        // newInstance becomes Untitled.
        title = arguments?.getString("Title", "Untitled") ?: "Untitled"
        values = arguments?.getString("Data", "") ?: ""
        currentValue = arguments?.getString("Value", "") ?: ""
        fieldName = arguments?.getString("FieldName", "") ?: ""
        isMultiple = arguments?.getBoolean("Multiple") ?: false
        isSelectionCallbackDisabled = arguments?.getBoolean("disAllowMultipleSelectionCallback") ?: false
        isMandatoryValueCheck = arguments?.getBoolean("mandatoryValueCheck") ?: false
        separator = arguments?.getString("Separator", "Untitled") ?: "Untitled"
        @Suppress("UNCHECKED_CAST")
        defaultItems = arguments?.getSerializable("DefaultItems") as HashMap<String, String>?

        val allValues = values.split(separator)
        Logger.debug(TAG, "MultiSelect -> Before Selection - $values")
        dataList = ArrayList()
        // Preselection example: values "a;b;c" with separator ";" and currentValue "b" give three
        // models, and only the one whose choiceString equals "b" is marked chosen. Empty pieces
        // from leading, trailing or doubled separators are skipped on both sides.
        val alreadySelected=currentValue.split(separator)
        for (item in allValues) {
            if (item.isNotEmpty()) {
                val model = AutoCompleteModel(item)
                if (defaultItems.isNullOrEmpty()) {
                    model.choiceItem = item
                } else {
                    // A raw value missing from the map gets the text "null", because the nullable
                    // lookup is converted with toString.
                    model.choiceItem = defaultItems!![item].toString()
                }
                if(alreadySelected.any { it.isNotEmpty() && model.choiceString == it })
                    model.choice = true
                dataList.add(model)
            }
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The large and xlarge screen-size buckets count as tablet-sized and get
        // BaseBottomSheetDialog. Smaller screens keep the superclass dialog.
        val layoutSize = requireContext().resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK
        val isTabletPlus = layoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE

        if (isTabletPlus) {
//             Override the default BottomSheetDialog
            return app.base.BaseBottomSheetDialog(
                requireContext(),
                theme
            )
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDetach() {
        // Dropping pending callbacks keeps a ScheduledRunnable posted by submitSelection from
        // running after detach.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        listener = null
        cancelListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ThemeCollection.applyDialogTitleStyle(requireContext(), view.findViewById(R.id.tvTitle))

        requireView()
            .findViewById<AppCompatTextView>(R.id.tvTitle)
            .text = title
        requireView().findViewById<RecyclerView>(R.id.choiceList)
            .run {
                layoutManager =
                    LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

                adapter = OptionsAdapter()
            }
        requireView().findViewById<AppCompatTextView>(R.id.btn)
            .run {
                // The done button, which routes to DoneClickListener, is shown only in multiple
                // mode.
                visibility = if (isMultiple)
                    View.VISIBLE
                else
                    View.GONE
                setOnClickListener(
                    DoneClickListener(
                        this@ChooseOptionBottomSheetDialog
                    )
                )
            }
    }

    /**
     * isDone turns on the mandatory check and overrides the disabled-callback rule. isCancellable
     * is passed to the listener as isDismiss and also decides whether the delayed post happens.
     */
    fun submitSelection(isCancellable: Boolean, isDone: Boolean) {
        // Joins the chosen entries in list order, with the separator only between them. Two chosen
        // models with choiceString x and y and separator ";" give "x;y". With none chosen, the
        // result is an empty string.
        var selectedValues = StringBuilder()
        dataList.forEach {
            if (it.choice) {
                if (selectedValues.isNotEmpty()) {
                    selectedValues.append(separator)
                }
                selectedValues.append(it.choiceString)
            }
        }
        Logger.debug(TAG, "MultiSelect -> After Selection - $selectedValues")
        val selectedData = selectedValues.toString()

        // There are three outcomes. With callbacks disabled in multiple mode, a call that is not
        // done skips the listener. A done call with nothing chosen under the mandatory check shows
        // a toast and returns. Any other call notifies the listener.
        if (isSelectionCallbackDisabled && isMultiple && !isDone) {
            //do nothing
        } else if (isMandatoryValueCheck && selectedData.isBlank() && isDone) {
            Toast.makeText(
                context,
                context?.getString(R.string.mandatory_field_missing, title),
                Toast.LENGTH_SHORT
            ).show()
            // Returning here also skips the delayed post below.
            return
        } else {
            listener?.onFieldChanged(
                value = selectedData,
                fieldName = fieldName,
                title = title,
                isDismiss = isCancellable,
                isMultiple = isMultiple
            )
        }
        // This runs even when the first branch skipped the listener. It posts 500 ms later, and
        // nothing is posted once onDetach has set handler to null.
        if (isCancellable) {
            handler?.postDelayed(
                ScheduledRunnable(
                    this@ChooseOptionBottomSheetDialog
                ), 500
            )
        }
    }

    /**
     * Reads dataList on every bind, so a changed choice flag appears only when that row is bound
     * again.
     */
    inner class OptionsAdapter : RecyclerView.Adapter<OptionsAdapter.OptionViewHolder>() {

        inner class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val optionTextView: TextView = itemView.findViewById(R.id.optionTextView)

            init {
                // Styling happens once per holder, not on every bind.
                ThemeCollection.applyTextStyleForAdd(requireContext(), optionTextView)
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            val model = dataList[position]
            // The display text prefers choiceItem and falls back to choiceString, with surrounding
            // whitespace trimmed.
            val text = model.choiceItem ?: model.choiceString
            holder.optionTextView.text = text.trim().toString()
            if (model.choice) {
                holder.optionTextView.setBackgroundResource(R.drawable.choose_option_on_shape)
                holder.optionTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            } else {
                holder.optionTextView.setBackgroundResource(R.drawable.choose_option_off_shape)
                holder.optionTextView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.prussian_blue_100
                    )
                )
            }
            // A new listener is created on each bind, carrying this row's position, the dialog,
            // the model and this adapter.
            holder.itemView.setOnClickListener(
                AutoCompleteClickListener(
                    position,
                    this@ChooseOptionBottomSheetDialog,
                    model,
                    this
                )
            )
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            val view = LayoutInflater.from(requireContext())
                .inflate(
                    R.layout.choose_option_view, parent, false
                )
            return OptionViewHolder(view)
        }
    }

    companion object {
        private const val TAG = "ChooseOptionBottomSheetDialog"

        /**
         * The argument keys here must match those read in onCreate. A null title or data falls
         * back there to Untitled or an empty string.
         */
        fun newInstance(
            title: String?, data: String?,
            currentValue: String, fieldName: String,
            multiple: Boolean, separator: String,
            defaultItems: HashMap<String, String>? = null,
            disAllowMultipleSelectionCallback: Boolean = false,
            mandatoryValueCheck: Boolean = false
        ): ChooseOptionBottomSheetDialog {
            val fragment =
                ChooseOptionBottomSheetDialog()
            val args = Bundle()
            args.putString("Title", title)
            args.putString("Data", data)
            args.putString("Value", currentValue)
            args.putString("FieldName", fieldName)
            args.putBoolean("Multiple", multiple)
            args.putString("Separator", separator)
            args.putSerializable("DefaultItems", defaultItems)
            args.putBoolean("disAllowMultipleSelectionCallback", disAllowMultipleSelectionCallback)
            args.putBoolean("mandatoryValueCheck", mandatoryValueCheck)

            fragment.setArguments(args)
            return fragment
        }
    }
}
