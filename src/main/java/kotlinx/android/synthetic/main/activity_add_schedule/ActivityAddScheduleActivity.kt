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

val Activity.addInspectionDesc: View get() = findViewById(R.id.addInspectionDesc)
val Activity.addReminder: View get() = findViewById(R.id.addReminder)
val Activity.addUser: View get() = findViewById(R.id.addUser)
val Activity.allDaySwitch: SwitchCompat get() = findViewById(R.id.allDaySwitch)
val Activity.cancelBtn: View get() = findViewById(R.id.cancelBtn)
val Activity.clearComment: View get() = findViewById(R.id.clearComment)
val Activity.commentText: EditText get() = findViewById(R.id.commentText)
val Activity.endTime: TextView get() = findViewById(R.id.endTime)
val Activity.startTime: TextView get() = findViewById(R.id.startTime)
val Activity.formDescLayout: View get() = findViewById(R.id.formDescLayout)
val Activity.inspectionRecyclerView: RecyclerView get() = findViewById(R.id.inspectionRecyclerView)
val Activity.reminderColorRecyclerView: RecyclerView get() = findViewById(R.id.reminderColorRecyclerView)
val Activity.reminderRecyclerView: RecyclerView get() = findViewById(R.id.reminderRecyclerView)
val Activity.userRecyclerView: RecyclerView get() = findViewById(R.id.userRecyclerView)
val Activity.weekView: RecyclerView get() = findViewById(R.id.weekView)
val Activity.monthSpinner: CustomSpinner get() = findViewById(R.id.monthSpinner)
val Activity.repeatTypeSpinner: CustomSpinner get() = findViewById(R.id.repeatTypeSpinner)
val Activity.parentTextTv: TextView get() = findViewById(R.id.parentTextTv)
val Activity.parentTypeTv: TextView get() = findViewById(R.id.parentTypeTv)
val Activity.repeatAfterAdd: View get() = findViewById(R.id.repeatAfterAdd)
val Activity.repeatAfterMinus: View get() = findViewById(R.id.repeatAfterMinus)
val Activity.repeatEveryAdd: View get() = findViewById(R.id.repeatEveryAdd)
val Activity.repeatEveryMinus: View get() = findViewById(R.id.repeatEveryMinus)
val Activity.repeatMonthAdd: View get() = findViewById(R.id.repeatMonthAdd)
val Activity.repeatMonthMinus: View get() = findViewById(R.id.repeatMonthMinus)
val Activity.repeatYearAdd: View get() = findViewById(R.id.repeatYearAdd)
val Activity.repeatYearMinus: View get() = findViewById(R.id.repeatYearMinus)
val Activity.repeatAfterCountTv: EditText get() = findViewById(R.id.repeatAfterCountTv)
val Activity.repeatEveryCountTv: EditText get() = findViewById(R.id.repeatEveryCountTv)
val Activity.repeatMonthCountTv: EditText get() = findViewById(R.id.repeatMonthCountTv)
val Activity.repeatYearCountTv: EditText get() = findViewById(R.id.repeatYearCountTv)
val Activity.repeatEndAfter: RadioButton get() = findViewById(R.id.repeatEndAfter)
val Activity.repeatEndNever: RadioButton get() = findViewById(R.id.repeatEndNever)
val Activity.repeatEndOn: RadioButton get() = findViewById(R.id.repeatEndOn)
val Activity.repeatEndDateTv: TextView get() = findViewById(R.id.repeatEndDateTv)
val Activity.repeatSwitch: SwitchCompat get() = findViewById(R.id.repeatSwitch)
val Activity.saveButton: View get() = findViewById(R.id.saveButton)
val Activity.titleEdt: EditText get() = findViewById(R.id.titleEdt)
