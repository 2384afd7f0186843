/*
 * Shows a themed list of options parsed from fragment arguments and reports the chosen ones to a
 * FieldEventListener. onCreate splits the Data argument on the separator into AutoCompleteModel
 * entries and marks as chosen those that match a part of the current Value. OptionsAdapter renders
 * these entries and passes taps to AutoCompleteClickListener. submitSelection joins the chosen
 * entries with the same separator and notifies the listener. A final submission also posts a
 * ScheduledRunnable to the handler half a second later, and onDetach cancels it.
 */
package app.ui.autocomplete

import android.os.Bundle
import android.os.Handler
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ThemedBaseFragment
import app.task.ScheduledRunnable
import app.ui.callbacks.FieldEventListener
import app.ui.click.DoneClickListener
import app.workflow.Logger
import com.caltedor.android.R
import com.caltedor.android.model.AutoCompleteModel
import com.caltedor.android.model.ThemeCollection

/**
 * Arguments must be set before onCreate, because requireArguments throws when there are none;
 * dataList is filled there and later read by the adapter and by submitSelection.
 */
class ChooseOptionBottomSheetDialog : ThemedBaseFragment() {
    protected lateinit var title: String
    protected lateinit var separator: String
    protected  lateinit var values: String
    protected lateinit var currentValue: String
    protected  lateinit var fieldName: String
    protected  var multiple = false
    /**
     * Maps each raw option to the text shown for it; when null or empty, the raw option itself is
     * shown.
     */
    protected  var defaultItems: HashMap<String, String>? = null
    protected lateinit var dataList: ArrayList<AutoCompleteModel>
    /**
     * Holds the delayed final-submission runnable; onDetach clears it and sets it to null, so
     * nothing queued runs after the fragment leaves its activity.
     */
    private var handler: Handler? = Handler()

    /**
     * Receives each selection from submitSelection; when null, the selection is built but goes
     * nowhere.
     */
    var listener: FieldEventListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.title = requireArguments().getString("Title","Untitled")?:"Untitled"
        this.values = requireArguments().getString("Data","")?:""
        this.currentValue = requireArguments().getString("Value","")?:""
        this.fieldName = requireArguments().getString("FieldName","")?:""
        this.multiple = requireArguments().getBoolean("Multiple")
        this.separator = requireArguments().getString("Separator","Untitled")?:"Untitled"
        this.defaultItems = requireArguments().getSerializable("DefaultItems") as HashMap<String, String>?
        val text: List<String> = values.split(separator)
        var textChoices: List<String>? = null
        Logger.debug("DescriptionChooseOptionBottomSheetDialog", "MultiSelect -> Before Selection - $values")
        dataList = ArrayList<AutoCompleteModel>()
        // For example, Data "a,b,,c" with separator "," splits into a, b, an empty part and c; the
        // empty part is skipped, so three models are made, and with Value "b" the model whose
        // choiceString equals "b" starts chosen.
        if (values.length > 0) {
            textChoices = currentValue.split(separator)
            var i = 0
            while (i < text.size) {
                if (text[i].length > 0) {
                    var settext: Boolean
                    val model = AutoCompleteModel(text[i])
                    // The raw part is the key used to look up its label in defaultItems.
                    if (defaultItems.isNullOrEmpty()) {
                        model.choiceItem = text[i]
                    } else {
                        model.choiceItem = defaultItems?.get(text[i]).toString()
                    }
                    settext = false
                    // Preselect options that are already part of the current value
                    for (j in textChoices.indices) {
                        if (textChoices[j].length > 0) {
                            if (model.choiceString == textChoices[j]) {
                                settext = true
                                break
                            }
                        }
                    }
                    if (settext) {
                        model.choice = true
                    }
                    dataList.add(model)
                }
                i++
            }
        } else {
            // With empty Data, the split yields a single empty string, so this loop adds no model
            // and the list stays empty.
            var i = 0
            while (i < text.size) {
                if (text[i].length > 0) {
                    val model = AutoCompleteModel(text[i])
                    if (defaultItems.isNullOrEmpty()) {
                        model.choiceItem = text[i]
                    } else {
                        model.choiceItem = defaultItems?.get(text[i]).toString()
                    }
                    dataList.add(model)
                }
                i++
            }
        }
    }

    /**
     * Rebuilds the value in list order, not tap order: with a and c chosen and separator ",", the
     * listener gets "a,c", and with nothing chosen it gets an empty string.
     */
    fun submitSelection(isFinal: Boolean) {
        val buffer = StringBuilder()
        var i = 0
        if (0 < dataList.size) {
            while (i < dataList.size) {
                if (dataList[i].choice) {
                    // A separator is added only once the buffer already holds text, so none leads
                    // or trails.
                    if (buffer.toString().length > 0) {
                        buffer.append(separator)
                    }
                    buffer.append(dataList[i].choiceString)
                }
                i++
            }
        }
        Logger.debug("DescriptionChooseOptionBottomSheetDialog", "MultiSelect -> After Selection - $buffer")
        listener?.let {
            val str = buffer.toString()
            it.notifyFilterChanged(str, fieldName, title, isFinal, multiple)
        }
        if (isFinal) {
            // If onDetach has already set the handler to null, no runnable is posted.
            handler?.postDelayed(ScheduledRunnable(this), 500)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating through a clone wrapped in themeStyle applies the fragment's theme without
        // changing the caller's inflater.
        val clonedInflater = inflater.cloneInContext(ContextThemeWrapper(requireActivity(), themeStyle))
        return clonedInflater.inflate(R.layout.choose_option_bottom_sheet_dialog, container, false)
    }

    override fun onDetach() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        ThemeCollection.applyDialogTitleStyle(context,requireView().findViewById(R.id.tvTitle))
        requireView().findViewById<AppCompatTextView>(R.id.tvTitle).text = title;
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.choiceList).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.choiceList).adapter = OptionsAdapter()
        // The done button is visible only for multiple selection, but its click listener is
        // attached either way.
        if (multiple) {
            requireView().findViewById<AppCompatTextView>(R.id.btn).visibility = View.VISIBLE

        } else {
            requireView().findViewById<AppCompatTextView>(R.id.btn).visibility = View.GONE
        }
        requireView().findViewById<AppCompatTextView>(R.id.btn).setOnClickListener(DoneClickListener(this))
    }

    inner class OptionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view: View =
                LayoutInflater.from(requireContext()).inflate(R.layout.choose_option_view, parent, false)
            return OptionViewHolder(view)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val optionViewHolder = holder as OptionViewHolder
            val model: AutoCompleteModel = dataList[position]
            // The label from defaultItems is preferred; the raw choiceString is shown only when
            // choiceItem is null.
            val string =
                model.choiceItem ?: model.choiceString
            optionViewHolder.optionText.text = string.trim()
            // Both branches set the background and text color because a recycled holder keeps the
            // look of the item it last showed.
            if (model.choice) {
                optionViewHolder.optionText.setBackgroundResource(R.drawable.choose_option_on_shape)
                optionViewHolder.optionText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            } else {
                optionViewHolder.optionText.setBackgroundResource(R.drawable.choose_option_off_shape)
                optionViewHolder.optionText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.prussian_blue_100
                    )
                )
            }
            // Each bind creates a new listener carrying the current position and model, so a
            // recycled holder never acts on its previous item.
            optionViewHolder.itemView.setOnClickListener(
                AutoCompleteClickListener(
                    position,
                    this@ChooseOptionBottomSheetDialog,
                    model,
                    this
                )
            )
        }

        inner class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val optionText: TextView

            init {
                optionText = itemView.findViewById(R.id.optionTextView)
                ThemeCollection.applyTextStyleForAdd(requireContext(),optionText)
            }
        }

    }

    companion object {
        val DEFAULT_VALUE = 0
    }
}
