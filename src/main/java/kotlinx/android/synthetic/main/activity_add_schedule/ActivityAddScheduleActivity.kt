// Accessors for the views of layout activity_add_schedule, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.activity_add_schedule

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomSpinner

/**
 * Exposes each view of the activity_add_schedule layout as an extension property on any Activity,
 * so callers write activity.titleEdt in place of a findViewById call. Nothing is cached: every
 * read runs findViewById again over the activity's window. The accessors therefore work only after
 * setContentView has installed a layout holding these ids, and each one assumes its id is present
 * there. The declared type is the class the call site treats the found view as.
 */
val Activity.addInspectionDesc: View get() = findViewById<View>(R.id.addInspectionDesc)
val Activity.addReminder: View get() = findViewById<View>(R.id.addReminder)
val Activity.addUser: View get() = findViewById<View>(R.id.addUser)
/**
 * Typed as SwitchCompat so callers can read and set its checked state without a cast; the
 * View-typed accessors above offer only the plain View API.
 */
val Activity.allDaySwitch: SwitchCompat get() = findViewById<SwitchCompat>(R.id.allDaySwitch)
val Activity.cancelBtn: View get() = findViewById<View>(R.id.cancelBtn)
val Activity.clearComment: View get() = findViewById<View>(R.id.clearComment)
val Activity.commentText: EditText get() = findViewById<EditText>(R.id.commentText)
val Activity.endTime: TextView get() = findViewById<TextView>(R.id.endTime)
val Activity.startTime: TextView get() = findViewById<TextView>(R.id.startTime)
val Activity.formDescLayout: View get() = findViewById<View>(R.id.formDescLayout)
/**
 * These lists and weekView are RecyclerView-typed so an adapter and layout manager can be set on
 * them. While the layout stays in place each read finds the same view object, so setting them up
 * once is enough.
 */
val Activity.inspectionRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.inspectionRecyclerView)
val Activity.reminderColorRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.reminderColorRecyclerView)
val Activity.reminderRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.reminderRecyclerView)
val Activity.userRecyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.userRecyclerView)
val Activity.weekView: RecyclerView get() = findViewById<RecyclerView>(R.id.weekView)
val Activity.monthSpinner: CustomSpinner get() = findViewById<CustomSpinner>(R.id.monthSpinner)
val Activity.repeatTypeSpinner: CustomSpinner get() = findViewById<CustomSpinner>(R.id.repeatTypeSpinner)
val Activity.parentTextTv: TextView get() = findViewById<TextView>(R.id.parentTextTv)
val Activity.parentTypeTv: TextView get() = findViewById<TextView>(R.id.parentTypeTv)
/**
 * The add and minus views come in pairs, one pair per counter: after, every, month and year. Their
 * values sit in the matching EditTexts below, and these plain Views need only the View API for
 * click handling.
 */
val Activity.repeatAfterAdd: View get() = findViewById<View>(R.id.repeatAfterAdd)
val Activity.repeatAfterMinus: View get() = findViewById<View>(R.id.repeatAfterMinus)
val Activity.repeatEveryAdd: View get() = findViewById<View>(R.id.repeatEveryAdd)
val Activity.repeatEveryMinus: View get() = findViewById<View>(R.id.repeatEveryMinus)
val Activity.repeatMonthAdd: View get() = findViewById<View>(R.id.repeatMonthAdd)
val Activity.repeatMonthMinus: View get() = findViewById<View>(R.id.repeatMonthMinus)
val Activity.repeatYearAdd: View get() = findViewById<View>(R.id.repeatYearAdd)
val Activity.repeatYearMinus: View get() = findViewById<View>(R.id.repeatYearMinus)
val Activity.repeatAfterCountTv: EditText get() = findViewById<EditText>(R.id.repeatAfterCountTv)
val Activity.repeatEveryCountTv: EditText get() = findViewById<EditText>(R.id.repeatEveryCountTv)
val Activity.repeatMonthCountTv: EditText get() = findViewById<EditText>(R.id.repeatMonthCountTv)
val Activity.repeatYearCountTv: EditText get() = findViewById<EditText>(R.id.repeatYearCountTv)
val Activity.repeatEndAfter: RadioButton get() = findViewById<RadioButton>(R.id.repeatEndAfter)
val Activity.repeatEndNever: RadioButton get() = findViewById<RadioButton>(R.id.repeatEndNever)
val Activity.repeatEndOn: RadioButton get() = findViewById<RadioButton>(R.id.repeatEndOn)
val Activity.repeatEndDateTv: TextView get() = findViewById<TextView>(R.id.repeatEndDateTv)
val Activity.repeatSwitch: SwitchCompat get() = findViewById<SwitchCompat>(R.id.repeatSwitch)
val Activity.saveButton: View get() = findViewById<View>(R.id.saveButton)
val Activity.titleEdt: EditText get() = findViewById<EditText>(R.id.titleEdt)
