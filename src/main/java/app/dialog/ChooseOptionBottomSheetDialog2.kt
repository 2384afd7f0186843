package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBottomSheetDialog
import app.customview.DialogDismissListener
import app.customview.FieldChangeListener
import app.task.ScheduledRunnable
import app.ui.autocomplete.AutoCompleteClickListener
import app.ui.click.DoneClickListener
import app.workflow.Logger
import com.caltedor.android.R
import com.caltedor.android.model.AutoCompleteModel
import com.caltedor.android.model.ThemeCollection

/**
 * A bottom sheet dialog to select one or more options from a list of values joined by a separator.
 */
class ChooseOptionBottomSheetDialog2 : DialogFragment() {

    /**
     * Created with the fragment and set to null in onDetach, so a delayed runnable cannot be
     * posted or run after detach.
     */
    private var handler: Handler? = Handler()

    lateinit var dataList: ArrayList<AutoCompleteModel>
    private lateinit var title: String //title, defaults to Untitled
    private lateinit var values: String //The values, joined by the separator
    private lateinit var currentValue: String //the current value
    private lateinit var fieldName: String //the field name, so we can reference this
    @JvmField var multiple = false //multiple can be selected
    private var disallowMultipleSelection = false //when multiple is allowed, only call back when forced
    private var mandatoryValue = false //require that a value is selected
    private lateinit var separator: String
    private var defaultItems: HashMap<String, String>? = null

    private var selectionListener: FieldChangeListener? = null // Field selection listener
    private var cancelListener: DialogDismissListener? = null

    /**
     * Joins selected choices in list order, not click order. For choices "A,B,C" with separator
     * "," and C then A picked, the text is "A,C". Each item contributes its choiceString, not the
     * display text.
     */
    fun submitSelection(doneClicked: Boolean, forceAutoComplete: Boolean) {
        // Join the selected items and pass them on to the field
        val builder = StringBuilder()
        for (model in dataList) {
            if (model.choice) {
                // The separator only goes between items, so there is none leading or trailing;
                // nothing selected gives "".
                if (builder.toString().isNotEmpty()) builder.append(separator)
                builder.append(model.choiceString)
            }
        }
        Logger.debug(TAG, "MultiSelect -> After Selection - $builder")
        val text = builder.toString()

        // When disallowMultipleSelection is true and multiple is true, do not return any callback unless forced
        if (disallowMultipleSelection && multiple && !forceAutoComplete) {
            //Only a selection was made, nothing is reported
        } else {
            // The mandatory check only applies when forced. A whitespace-only result counts as
            // blank. Returning here also skips the delayed runnable, so the sheet stays open.
            if (mandatoryValue && text.isBlank() && forceAutoComplete) {
                Toast.makeText(context, context?.getString(R.string.mandatory_field_missing, title), Toast.LENGTH_SHORT).show()
                return
            }
            selectionListener?.onFieldChanged(text, fieldName, title, doneClicked, multiple)
        }

        // Only a Done click schedules ScheduledRunnable, 500 ms later. This runs even when the
        // callback above was suppressed.
        if (doneClicked) handler?.postDelayed(ScheduledRunnable(this), 500)
    }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each listener is looked up separately. The parent fragment wins over the host context.
        selectionListener = parentFragment as? FieldChangeListener
        cancelListener = parentFragment as? DialogDismissListener

        if (selectionListener == null && context is FieldChangeListener) {
            selectionListener = context
        }

        if(cancelListener == null && context is DialogDismissListener){
            cancelListener = context
        }
    }

    /**
     * Only a cancel, such as back or an outside touch, reaches cancelListener. A call to dismiss()
     * does not.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.onDialogDismissed(this, dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getString falls back to the default both when the key is missing and when it holds null,
        // so a null title from newInstance shows "Untitled".
        title = arguments?.getString("Title", "Untitled")?: "Untitled"
        values = arguments?.getString("Data", "")?: ""
        currentValue = arguments?.getString("Value", "")?: ""
        fieldName = arguments?.getString("FieldName", "")?: ""
        multiple = arguments?.getBoolean("Multiple") ?: false
        disallowMultipleSelection = arguments?.getBoolean("disAllowMultipleSelectionCallback") ?: false
        mandatoryValue = arguments?.getBoolean("mandatoryValueCheck") ?: false
        separator = arguments?.getString("Separator", "Untitled")?: "Untitled"
        defaultItems = arguments?.getSerializable("DefaultItems") as HashMap<String, String>?

        val choices = values.split(separator)
        Logger.debug(TAG, "MultiSelect -> Before Selection - $values")
        dataList = ArrayList()
        val currentItems = currentValue.split(separator)
        for (choice in choices) {
            // Empty segments from doubled or trailing separators never become items.
            if (choice.isEmpty()) continue
            val chosen = AutoCompleteModel(choice)
            // True when defaultItems is null or empty, so the raw choice is its own display item.
            // Otherwise the display text comes from the map.
            if (defaultItems?.isEmpty() != false) {
                chosen.choiceItem = choice
            } else {
                val selectedItem = defaultItems?.get(choice)
                chosen.choiceItem = selectedItem.toString()
            }
            // The empty check keeps an empty current value, or its empty segments, from
            // preselecting anything.
            if (currentItems.any { it.isNotEmpty() && it == chosen.choiceString }) {
                chosen.choice = true
            }
            dataList.add(chosen)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BaseBottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.choose_option_bottom_sheet_dialog, container, false)
    }

    /**
     * Drops any pending runnable before the handler is released, so nothing fires against a
     * detached fragment.
     */
    override fun onDetach() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        selectionListener = null
        cancelListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val tvTitle = requireView().findViewById<AppCompatTextView>(R.id.tvTitle)
        ThemeCollection.applyDialogTitleStyle(context, tvTitle)
        tvTitle.text = title
        val choicesRecyclerView = requireView().findViewById<RecyclerView>(R.id.choiceList)
        choicesRecyclerView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        choicesRecyclerView.adapter = ChoiceAdapter()

        val btn = requireView().findViewById<AppCompatTextView>(R.id.btn)
        // Only multiple selection gets a Done button. A single choice is handled by item clicks
        // alone.
        btn.visibility = if (multiple) View.VISIBLE else View.GONE
        btn.setOnClickListener(DoneClickListener(this@ChooseOptionBottomSheetDialog2))
    }

    //A recycler view adapter for the tag choices. Not a standard Material chip, so a custom implementation
    inner class ChoiceAdapter : RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
            val choiceView = LayoutInflater.from(requireContext()).inflate(R.layout.choose_option_view, parent, false) as View
            return ChoiceViewHolder(choiceView)
        }

        override fun onBindViewHolder(choiceViewHolder: ChoiceViewHolder, position: Int) {
            val model = dataList[position]
            // The display prefers choiceItem and is trimmed. The reported value stays the
            // untrimmed choiceString.
            choiceViewHolder.optionText.text = (model.choiceItem ?: model.choiceString).trim()
            if (model.choice) {
                choiceViewHolder.optionText.setBackgroundResource(R.drawable.choose_option_on_shape)
                choiceViewHolder.optionText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            } else {
                choiceViewHolder.optionText.setBackgroundResource(R.drawable.choose_option_off_shape)
                choiceViewHolder.optionText.setTextColor(ContextCompat.getColor(requireContext(), R.color.prussian_blue_100))
            }

            // Rebuilt on every bind so the listener carries this holder's current position and
            // model.
            choiceViewHolder.itemView.setOnClickListener(AutoCompleteClickListener(position, this@ChooseOptionBottomSheetDialog2, model, this))
        }


        override fun getItemCount(): Int {
            return dataList.size
        }

        inner class ChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val optionText: TextView = itemView.findViewById(R.id.optionTextView)

            init {
                // Applied once per holder, not on every bind.
                ThemeCollection.applyTextStyleForAdd(requireContext(), optionText)
            }
        }
    }

    companion object {
        private const val TAG = "ChooseOptionBottomSheetDialog"

        /**
         * A dialog to select
         *
         * @param title                     The title to use
         * @param values                    the values, joined by the separator
         * @param currentValue              the current value
         * @param fieldName                 the field name, so we can reference this
         * @param multiple                  multiple can be selected
         * @param separator                 the separator between the values
         * @param defaultItems              Allows mapping of the item to a specific name
         * @param disallowMultipleSelection when multiple is allowed, only call back when forced
         * @param mandatoryValue            require that a value is selected
         */
        fun newInstance(title: String?, values: String?, currentValue: String,
                        fieldName: String, multiple: Boolean,
                        separator: String, defaultItems: HashMap<String, String>?,
                        disallowMultipleSelection: Boolean,
                        mandatoryValue: Boolean): ChooseOptionBottomSheetDialog2 {
            // The argument keys here must match the ones read in onCreate.
            val fragment = ChooseOptionBottomSheetDialog2()
            val args = Bundle()
            args.putString("Title", title)
            args.putString("Data", values)
            args.putString("Value", currentValue)
            args.putString("FieldName", fieldName)
            args.putBoolean("Multiple", multiple)
            args.putString("Separator", separator)
            args.putSerializable("DefaultItems", defaultItems)
            args.putBoolean("disAllowMultipleSelectionCallback", disallowMultipleSelection)
            args.putBoolean("mandatoryValueCheck", mandatoryValue)
            fragment.arguments = args
            return fragment
        }
    }
}
