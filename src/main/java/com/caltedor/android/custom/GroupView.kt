/*
 * Builds and rebinds one titled group of form fields inside the group_view layout, adding one
 * CustomView per UIField into the groupViewContainer LinearLayout. addFields must run first: it
 * stores the group, lays the fields out row by row across the column map, seeds default values for
 * fields hidden in the current mode, wires conditions and the FieldActionsListener, and binds each
 * view through FieldViews. bindValues later walks the container's children again and rebinds only
 * those whose field name appears in new data. Both paths share the edit flag, and both give
 * control type 41 fields their own map from multiLineValuesMap when one exists.
 */
package com.caltedor.android.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.addedit.GroupFragment
import app.customview.FieldActionsListener
import app.form.FieldUtils
import app.workflow.DateTimeUtils as DateUtils
import app.workflow.FieldViews
import app.workflow.FormulaUtils
import app.ui.click.FieldDataUpdater
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomMapView
import com.caltedor.android.custom.customviews.CustomView
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import app.util.ListUtils
import java.util.Calendar
import java.util.TreeMap

class GroupView : FrameLayout{

    /**
     * Set only by addFields; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var group: UIField
    /**
     * Within addFields these flags are only ever ORed, so once any added field matches (raw
     * controlType 38, or effective type 40 for hasFormulaControl) they stay true for later calls
     * too.
     */
    var hasLookUpControl = false
    var hasFormulaControl = false
    /**
     * Overwritten by every bindValues call, including with null.
     */
    var dataSetListener: DataSetListener? = null
    /**
     * Anyone can read it, but only this class writes it; outside code changes it through setEdit,
     * and addFields resets it from its own edit argument.
     */
    var edit = false
        private set

    /**
     * Property initializers run after the super constructor and before each secondary constructor
     * body, so the inflater and context are ready when those bodies inflate group_view.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Maps field name to the view added for it by addFields; a repeated field name replaces the
     * earlier entry while both views stay in the container.
     */
    val childViews: HashMap<String, CustomView> by lazy {
        HashMap<String, CustomView>()
    }

    /**
     * Each constructor inflates group_view and attaches it to this view, so groupTitleTv and
     * groupViewContainer exist before addFields looks them up.
     */
    constructor(ctx: Context) : super(ctx) {
        inflater.inflate(R.layout.group_view, this, true)
    }

    /**
     * this constructor is required if adding this view
     * from a layout file
     */
    constructor(ctx: Context, attr: AttributeSet)
            : super(ctx, attr) {
        inflater.inflate(R.layout.group_view, this, true)
    }

    constructor(ctx: Context, attr: AttributeSet, defStyle: Int)
            : super(ctx, attr, defStyle) {
        inflater.inflate(R.layout.group_view, this, true)
    }

    /**
     * Only changes the flag; the next bindValues call passes it on to FieldViews.bindView.
     */
    fun setEdit(edit: Boolean) {
        this.edit = edit
    }

    /**
     * Flattens every option list in the condition map, in the map's iteration order and with
     * duplicates kept, and hands the combined list to listener.showOptions; for example
     * {Yes=[a,b], No=[b]} yields three entries.
     */
    open fun sendValues(cnd: HashMap<String, ArrayList<String>>, listener: FieldActionsListener) {
        val options = ArrayList<String>()
        for (value in cnd.values) {
            options.addAll(value)
        }
        listener.showOptions(options)
    }


    /**
     * Rebinds existing field views from fresh data without creating any; it does nothing when the
     * container is empty and skips every view whose field name is not a key in data.
     */
    fun bindValues(
        data: HashMap<String, Any>,
        multiLineValuesMap: HashMap<String, HashMap<String, Any>>,
        listener: GroupView.DataSetListener?
    ) {
        val childCount = findViewById<LinearLayout>(R.id.groupViewContainer).childCount
        this.dataSetListener = listener
        if (childCount > 0) {
            for (i in 0 until childCount) {
                // Assumes every child of the container is a CustomView, as addFields only adds
                // those; any other child makes the cast throw.
                val customView = findViewById<LinearLayout>(R.id.groupViewContainer).getChildAt(i) as CustomView
                if (data.containsKey(customView.uiField.name)) {

                    // A control type 41 field takes its own map from multiLineValuesMap when one
                    // is keyed by its name; it and every other field otherwise read the shared
                    // data map.
                    val localValuesMap: HashMap<String, Any> =
                        if (FieldUtils.getEffectiveControlType(customView.uiField) ==
                            41 &&
                            multiLineValuesMap.containsKey(customView.uiField.name)
                        ) {
                            multiLineValuesMap[customView.uiField.name]!!
                        } else {
                            data
                        }

                    // The edit flag is passed as the adapterPosition argument.
                    FieldViews.bindView(customView, customView.uiField, localValuesMap, adapterPosition = edit)
                    // Map views that carry a constrained location are reported to the listener
                    // after binding; a null listener skips this.
                    if (customView is CustomMapView && customView.constrainedLocation != null) {
                        if (listener != null)
                            listener.onCustomViewUpdated(customView)
                    }
                }
            }

        }
    }

    /**
     * Creates, configures and binds a view for every field in columns, and writes seeded defaults
     * into values, so the caller's map holds them afterwards. Several branches below cast listener
     * to GroupFragment, so a listener of another type throws ClassCastException once such a branch
     * is reached.
     */
    fun addFields(
        group: UIField,
        columns: TreeMap<Int, ArrayList<UIField>>,
        values: HashMap<String, Any?>,
        conditions: HashMap<String, HashMap<String, ArrayList<String>>>?,
        listener: FieldActionsListener,
        edit: Boolean = false,
        readOnly: Boolean = false,
        multiLineValuesMap: HashMap<String, HashMap<String, Any>>
    ) {

        this.group = group

        val context = this.context
        val textViews = findViewById<AppCompatTextView>(R.id.groupTitleTv)
        ThemeCollection.applyGroupBoxLabelStyleFromAddView(
            context,
            textViews
        )


        // A null or empty label falls back to label_blank_data; any other label is shown trimmed,
        // so a label of only spaces shows as blank.
        findViewById<TextView>(R.id.groupTitleTv).text =
            if (!group.label.isNullOrEmpty())
                group.label?.trim()
            else
                context.getString(R.string.label_blank_data)


        // Total number of fields over all columns; the row loop below stops once this many have
        // been visited.
        var fieldsCount = 0;

        for (column in columns.values)
            fieldsCount += column.size

        this.edit = edit
        // The mode string goes to FieldViews.createView and is also matched as a substring of each
        // field's hiddenInUI.
        val mode = if (edit) "Edit" else "Create"

        var counter = 0
        var rowIndex = 0

        // Visits fields row by row, taking the rowIndex-th field of each column in key order. For
        // columns {0=[a,b], 1=[c]}, fieldsCount is 3; row 0 adds a then c (counter 2), row 1 adds
        // b and skips column 1, counter reaches 3 and the loop ends, giving the order a, c, b.
        while (counter < fieldsCount) {

            for (colIndex in columns.keys) {

                // Columns shorter than the current row are skipped without advancing counter, so
                // only real fields count toward fieldsCount.
                if ((columns[colIndex]?.size ?: 0) <= rowIndex) continue
                val children = columns[colIndex]?.get(rowIndex)

                if (children != null) {

                    val customView = FieldViews.createView(context, children, mode)

                    // The lookup flag checks the raw controlType, while the formula flag checks
                    // the effective control type.
                    hasLookUpControl = hasLookUpControl || children.controlType == 38

                    //set hasFormulaControl
                    hasFormulaControl = hasFormulaControl ||
                            FieldUtils.getEffectiveControlType(children) == 40

                    if (customView != null) {

                        // A field is hidden when its hiddenInUI text is not blank and contains the
                        // current mode, e.g. "Create,Edit" hides it in both modes; a blank or null
                        // value never hides it.
                        var hiddenInUI = if (!FormulaUtils.isBlank(children.hiddenInUI)) {
                            children.hiddenInUI?.contains(mode) ?: false

                        } else false

                        // Only hidden fields get their values seeded here; visible fields are
                        // bound from values as they stand.
                        if (hiddenInUI) {

                            customView.visibility = View.GONE

                            // Condition map for this field, keyed by option value with a list of
                            // options for each; null when no conditions exist for it.
                            val condition = conditions?.get(children.name);
                            when (FieldUtils.getEffectiveControlType(children)) {
                                103 -> {
                                    if (!children.value.isNullOrEmpty()) {
                                        FieldDataUpdater.updateValue(children, values, children.name)
                                    }
                                }
                                // The switch value is stored as its string and counts as on only
                                // when it equals "true" exactly; the option list keyed by
                                // switchOnText or switchOffText (default Yes or No) is then passed
                                // to onMultiSelect.
                                36 -> {
                                    if (!children.value.isNullOrEmpty()) {
                                        values[children.name] = children.value.toString()
                                        val isTrue = children.value.toString() == "true"

                                        if (condition != null) {
                                            sendValues(condition, listener)
                                            if (isTrue) {
                                                val switchOn = condition[children.switchOnText ?: "Yes"]
                                                if (switchOn != null) {
                                                    (listener as GroupFragment).onMultiSelect(children, switchOn)
                                                }
                                            } else {
                                                val switchOff =
                                                    condition[
                                                        children.switchOffText ?: "No"
                                                    ]
                                                if (switchOff != null) {
                                                    (listener as GroupFragment).onMultiSelect(children, switchOff)
                                                }
                                            }
                                        }
                                    }
                                }
                                // An empty value counts as false and any other value goes through
                                // toBoolean, which ignores case, so "TRUE" is true and "yes" is
                                // false; the result is always stored as "true" or "false", even
                                // without conditions, before the Yes or No option list is
                                // selected.
                                1 -> {
                                    val isTrue = if (children.value.toString().isNotEmpty()) children.value.toString().toBoolean() else false
                                    values[children.name] = isTrue.toString()
                                    if (condition != null) {
                                        sendValues(condition, listener)

                                        if (isTrue) {
                                            if (condition.containsKey("Yes")) {
                                                val yesOptions = condition["Yes"]
                                                if (yesOptions != null) {
                                                    (listener as GroupFragment).onMultiSelect(children, yesOptions)
                                                }
                                            }
                                        } else {
                                            if (condition.containsKey("No")) {
                                                val noOptions = condition["No"]
                                                if (noOptions != null) {
                                                    (listener as GroupFragment).onMultiSelect(children, noOptions)
                                                }
                                            }
                                        }
                                    }
                                }

                                // The field value itself is the condition key, so the option list
                                // keyed by the current value is selected.
                                2 -> {
                                    if (!children.value.isNullOrEmpty()) {
                                        FieldDataUpdater.updateValue(children, values, children.name)
                                        if (condition != null) {
                                            sendValues(condition, listener)

                                            if (condition.containsKey(children.value.toString())) {
                                                val optionsForFrag = condition[children.value.toString()]
                                                if (optionsForFrag != null) {
                                                    (listener as GroupFragment).onMultiSelect(children, optionsForFrag)
                                                }
                                            }
                                        }
                                    }
                                }
                                // A preset value wins; otherwise, when values has no entry for the
                                // field and autoFillCurrentTime is set, the current time is
                                // formatted with the pattern below and stored unless the result is
                                // blank.
                                3, 11, 33 -> {
                                    if (!children.value.isNullOrEmpty()) {
                                        FieldDataUpdater.updateValue(children, values, children.name)
                                    } else if (!values.containsKey(children.name) && children.autoFillCurrentTime) {
                                        // isUTCTime chooses between the current UTC time and the
                                        // device's local Calendar time; both are formatted with
                                        // the same pattern.
                                        val currentDateString: String? = if (children.isUTCTime) {
                                            //Get utc formatted date string
                                            DateUtils.convertDateTo(
                                                DateUtils.getCurrentUTCTime(),
                                                "yyyy-MM-dd'T'HH:mm:ss'Z'"
                                            )
                                        } else {
                                            //Get default device formatted date string
                                            DateUtils.convertDateTo(
                                                Calendar.getInstance().time,
                                                "yyyy-MM-dd'T'HH:mm:ss'Z'"
                                            )
                                        }
                                        if (!FormulaUtils.isBlank(currentDateString)) {
                                            values[children.name] = currentDateString
                                        }
                                    }
                                }
                                // Same as control type 2: the current value selects the option
                                // list to pass on.
                                34 -> {
                                    if (!children.value.isNullOrEmpty()) {
                                        FieldDataUpdater.updateValue(children, values, children.name)
                                        if (condition != null) {
                                            sendValues(condition, listener)

                                            if (condition.containsKey(children.value.toString())) {
                                                val optionsForFrag = condition[children.value.toString()]
                                                if (optionsForFrag != null) {
                                                    (listener as GroupFragment).onMultiSelect(children, optionsForFrag)
                                                }
                                            }
                                        }
                                    }
                                }

                                // Each ;-separated part of the value is looked up on its own, so
                                // "A;B" can call onMultiSelect twice, once per matching key.
                                28 -> {
                                    if (!children.value.isNullOrEmpty()) {
                                        FieldDataUpdater.updateValue(children, values, children.name)
                                        if (condition != null) {
                                            sendValues(condition, listener)

                                            // Multiple selected values are separated by ";"
                                            val selectedValues =
                                                if (children.value.toString().isEmpty()) ArrayList<String>()
                                                else ListUtils.toArrayList(children.value.toString().split(";"))
                                            for (selected in selectedValues) {
                                                if (condition.containsKey(selected)) {
                                                    val optionsForFrag = condition[selected]
                                                    if (optionsForFrag != null) {
                                                        (listener as GroupFragment).onMultiSelect(children, optionsForFrag)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                4, 5, 40 -> {
                                    when (children.dataType) {
                                        // Stores the preset value, or an empty string, followed by
                                        // a fresh FormulaUtils.generateSuffix result, so every
                                        // addFields call produces a new suffix.
                                        9 -> {
                                            var prefix = ""
                                            if (!children.value.isNullOrEmpty()) {
                                                prefix = "" + children.value
                                            }
                                            values[children.name] = prefix + FormulaUtils.generateSuffix()
                                        }
                                        // With autoFillCurrentLocation the field is registered for
                                        // lookups and location observing starts; no value is
                                        // written here.
                                        10 -> {
                                            if (children.autoFillCurrentLocation) {
                                                (listener as GroupFragment).registerLookupField(children)
                                                listener.observeLocation()
                                            }
                                        }
                                        else -> {
                                            if (!children.value.isNullOrEmpty()) {
                                                FieldDataUpdater.updateValue(children, values, children.name)
                                            }
                                        }
                                    }
                                }


                                else -> {
                                    if (!children.value.isNullOrEmpty()) {
                                        FieldDataUpdater.updateValue(children, values, children.name)
                                    }
                                }

                            }

                        }


                        //set condition if exists based on dependency field name as key

                        customView.listener = listener

                        // Only these five effective control types receive their condition map;
                        // other views keep whatever condition they had.
                        if (FieldUtils.getEffectiveControlType(children) == 1
                            || FieldUtils.getEffectiveControlType(children) == 2
                            || FieldUtils.getEffectiveControlType(children) == 34
                            || FieldUtils.getEffectiveControlType(children) == 28
                            || FieldUtils.getEffectiveControlType(children) == 36
                        )
                            customView.condition = conditions?.get(children.name)

                        val params =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                        // Left and right padding come from add_view_container_left_padding;
                        // control type 41 views are added without it.
                        val padding = resources.getDimension(R.dimen.add_view_container_left_padding).toInt()

                        //Do not pad left and right for control type 41
                        if (FieldUtils.getEffectiveControlType(children) != 41) {
                            customView.setPadding(
                                padding,
                                0,
                                padding,
                                0
                            )
                        }

                        // Views are added in the row-major order computed above, which is also the
                        // order bindValues walks later.
                        findViewById<LinearLayout>(R.id.groupViewContainer).addView(customView, params)

                        childViews[children.name] = customView

                        // Chosen after the seeding above, so seeded defaults reach bindView; a
                        // control type 41 field uses its own multi-line map when one is present.
                        val localValuesMap: HashMap<String, out Any?> =
                            if (FieldUtils.getEffectiveControlType(children) ==
                                41 &&
                                multiLineValuesMap.containsKey(children.name)
                            ) {
                                multiLineValuesMap[children.name]!!
                            } else {
                                values
                            }


                        FieldViews.bindView(customView, children, localValuesMap, readOnly, edit)

                        // Map views that need a constraint or an auto-filled location are handed
                        // to the fragment to show the map.
                        if (customView is CustomMapView &&
                            (children.constraintFieldEnabled || children.autoFillCurrentLocation)
                        ) {
                            val customMapView = customView as CustomMapView
                            (listener as GroupFragment).showMap(customMapView)
                        }
                    }
                }
                // Counts each field visited in this row, including one whose view could not be
                // created.
                counter++
            }

            // Moves to the next row once every column key has been tried for this one.
            rowIndex++
        }//end of wrapped while
    }

    /**
     * Callback through which bindValues reports map views that carry a constrained location.
     */
    interface DataSetListener {
        fun onCustomViewUpdated(customMapView: CustomView)
    }


}
