/*
 * Pushes changes from the add-schedule screen's LiveData into that screen's views. Each observer
 * instance handles one kind of value, chosen by the number passed in at construction. Number
 * fields are refreshed with their text watchers detached, and a flag shows or hides the loader. A
 * picked UISchema rebuilds the activity's selected fields, the view model's lookup-field map and
 * the field descriptions. A boolean adds or removes loading placeholders in the user-group list.
 * The observer changes the activity's shared lists in place and then tells each list's adapter to
 * refresh.
 */
package app.schedule.listeners

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.DescriptionAdapter
import app.adapters2.UserGroupsAdapter
import app.form.FieldUtils
import app.session.AppDataCache
import com.caltedor.android.R
import com.caltedor.android.model.FieldDescData
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.UserGroupData
import com.caltedor.android.view.schedules.AddScheduleActivity
import java.util.ArrayList

/**
 * The type number fixes which branch of onChanged runs for as long as the observer lives, so each
 * LiveData needs its own instance. Every branch casts data without a check, so a payload of the
 * wrong class throws ClassCastException.
 */
class ScheduleActivityObserver(private val scheduleActivity: AddScheduleActivity, private val type: Int) : Observer<Any?> {
  override fun onChanged(data: Any?) {
    when (type) {

      // repeat-after count
      1 -> {
        // Repeat-after count sent as an Int.
        val repeat = data as Int

        // Removing the watcher before setText stops the programmatic write from firing
        // repeatAfterWatcher as if the user had typed. It is added back only after the caret is
        // placed, so for 12 the caret goes to position 2.
        scheduleActivity.findViewById<AppCompatEditText>(R.id.repeatAfterCountTv).removeTextChangedListener(scheduleActivity.repeatAfterWatcher)
        scheduleActivity.findViewById<AppCompatEditText>(R.id.repeatAfterCountTv).setText(repeat.toString())
        scheduleActivity.findViewById<AppCompatEditText>(R.id.repeatAfterCountTv).setSelection(scheduleActivity.findViewById<AppCompatEditText>(R.id.repeatAfterCountTv).getText().toString().length)
        scheduleActivity.findViewById<AppCompatEditText>(R.id.repeatAfterCountTv).addTextChangedListener(scheduleActivity.repeatAfterWatcher)
      }
      // repeat month count
      4 -> {
        val repeat = data as Int

        // The same detach, set, place-caret and reattach order as the repeat-after count, using
        // repeatMonthWatcher.
        scheduleActivity.findViewById<AppCompatEditText>(R.id.repeatMonthCountTv).removeTextChangedListener(scheduleActivity.repeatMonthWatcher)
        scheduleActivity.findViewById<AppCompatEditText>(R.id.repeatMonthCountTv).setText(repeat.toString())
        scheduleActivity.findViewById<AppCompatEditText>(R.id.repeatMonthCountTv).setSelection(scheduleActivity.findViewById<AppCompatEditText>(R.id.repeatMonthCountTv).getText().toString().length)
        scheduleActivity.findViewById<AppCompatEditText>(R.id.repeatMonthCountTv).addTextChangedListener(scheduleActivity.repeatMonthWatcher)
      }

      // repeat year count
      5 -> {
        val repeat = data as Int

        // The same order again, using repeatYearWatcher.
        scheduleActivity.findViewById<AppCompatEditText>(R.id.repeatYearCountTv).removeTextChangedListener(scheduleActivity.repeatYearWatcher)
        scheduleActivity.findViewById<AppCompatEditText>(R.id.repeatYearCountTv).setText(repeat.toString())
        scheduleActivity.findViewById<AppCompatEditText>(R.id.repeatYearCountTv).setSelection(scheduleActivity.findViewById<AppCompatEditText>(R.id.repeatYearCountTv).getText().toString().length)
        scheduleActivity.findViewById<AppCompatEditText>(R.id.repeatYearCountTv).addTextChangedListener(scheduleActivity.repeatYearWatcher)
      }

      // repeat-every count
      3 -> {
        val repeat = data as Int

        // The same order again, using repeatEveryWatcher.
        scheduleActivity.findViewById<AppCompatEditText>(R.id.repeatEveryCountTv).removeTextChangedListener(scheduleActivity.repeatEveryWatcher)
        scheduleActivity.findViewById<AppCompatEditText>(R.id.repeatEveryCountTv).setText(repeat.toString())
        scheduleActivity.findViewById<AppCompatEditText>(R.id.repeatEveryCountTv).setSelection(scheduleActivity.findViewById<AppCompatEditText>(R.id.repeatEveryCountTv).getText().toString().length)
        scheduleActivity.findViewById<AppCompatEditText>(R.id.repeatEveryCountTv).addTextChangedListener(scheduleActivity.repeatEveryWatcher)
      }

      // loader visibility
      2 -> {

        // GONE rather than INVISIBLE, so the hidden loader takes up no layout space.
        if (data as Boolean)
          scheduleActivity.findViewById<LinearLayout>(R.id.loaderView).visibility = View.VISIBLE
        else
          scheduleActivity.findViewById<LinearLayout>(R.id.loaderView).visibility = View.GONE
      }

      // form schema selected
      0 -> {
        val schema = data as UISchema

        // Both collections are emptied first, so no fields from a previously picked schema carry
        // over.
        scheduleActivity.selectedFields.clear()
        scheduleActivity.viewModel.fieldsByType.clear()

        //gets the formGroups
        val groups = AppDataCache.groupMap[scheduleActivity.viewModel.appIdentification]?.get(schema.id)
        // The groups are looked up first by app identification and then by schema id. A miss at
        // either level gives null, and no fields are collected.
        if (!groups.isNullOrEmpty())
          groups.forEach { group -> //looping in the groups
            //skipping groups with conditional fields
            if (!group.field.conditionEnabled) {
              //total number of fields in all columns of the group
              val maxRowsSize = group.columns.values.map { it.size }.sum()
              // The loop runs up to the total number of fields across all columns, not the length
              // of the longest column. With columns of 3 and 2 fields it runs 5 times, and rows 3
              // and 4 match nothing. The row.size check skips any column that has run out, so
              // fields are read row by row across the columns in key order.
              for (rowNum in 0 until maxRowsSize) {
                //looping in the columns for that row
                for (columnNum in group.columns.keys) {
                  val row = group.columns[columnNum]
                  if (!row.isNullOrEmpty() && row.size > rowNum) {
                    val field = row[rowNum]

                    if (field != null) {
                      // Only fields that are hidden on create become selected fields.
                      if (FieldUtils.isHiddenOnCreate(field)) {
                        scheduleActivity.selectedFields.add(field)
                      }
                    }

                    // lookup field: grouped by its reference data, or by its lookup form when that is empty
                    if (field?.controlType == 38) {
                      // If lookupReferenceData is empty and lookupForm is "X", the key is "X".
                      val referenceType: String? = if (field.lookupReferenceData.isNullOrEmpty()) field.lookupForm
                      else field.lookupReferenceData
                      // Reusing the existing list means that lookup fields sharing a key build up
                      // under that one key.
                      val lookupFieldsList: ArrayList<UIField> = scheduleActivity.viewModel.fieldsByType[referenceType] ?: ArrayList<UIField>()
                      lookupFieldsList.add(field)
                      scheduleActivity.viewModel.fieldsByType.put(referenceType!!, lookupFieldsList)
                    }
                  }
                }
              }
            }
          }

        // Descriptions are rebuilt only when an existing schedule with additional data is being
        // edited. Otherwise fieldDescriptions stays as it was.
        if (scheduleActivity.schedule != null && !scheduleActivity.schedule!!.additionalData.isNullOrEmpty()) {

          val scheduleFieldDescriptions: MutableList<FieldDescData> = mutableListOf()
          scheduleActivity.schedule?.additionalData?.entries?.forEach({ entry ->

            val fieldId = scheduleActivity.selectedFields.find { uiField -> uiField.name == entry.key }

            // An entry whose key matches no selected field's name is dropped. Only
            // hidden-on-create fields of this schema get a description.
            fieldId?.let { field ->

              var descData = hashMapOf<String, Any?>().apply {
                put(entry.key, entry.value)
              }

              // lookup fields use the control type of the looked-up field
              var controlType = if (field.controlType == 38) field.lookupControlType else field.controlType

              // Companion values are stored under the entry key plus a suffix. For key "site" with
              // control type 4 and data type 10, "siteLatLng" is copied, with "" if it is absent.
              when (controlType) {
                4 -> {
                  if (field.dataType == 10) {
                    val value = "${entry.key}LatLng"
                    val latLng = scheduleActivity.schedule?.additionalData?.get(value) as String? ?: ""
                    descData[value] = latLng
                  }
                }

                // The barcode format is stored as text.
                35 -> {
                  val value = "${entry.key}BarcodeFormat"
                  val barcodeFormat = scheduleActivity.schedule?.additionalData?.get(value)
                  descData[value] = barcodeFormat.toString()
                }

                // Both the reference id and the reference type id are copied, and each defaults to
                // "" when absent.
                12, 13 -> {
                  val referenceIdKey = "${entry.key}ReferenceId"
                  val referenceId = scheduleActivity.schedule?.additionalData?.get(referenceIdKey) as String? ?: ""
                  descData[referenceIdKey] = referenceId
                  val referenceTypeIdKey = "${entry.key}ReferenceTypeId"
                  val referenceTypeId = scheduleActivity.schedule?.additionalData?.get(referenceTypeIdKey) as String? ?: ""
                  descData[referenceTypeIdKey] = referenceTypeId
                }
                // The identifier value is stored as text under key plus "Identifier".
                43->{
                  val value = "${entry.key}Identifier"
                  val faceRecObservationReading = scheduleActivity.schedule?.additionalData?.get(value)
                  descData[value] = faceRecObservationReading.toString()
                }
              }

              // Each description holds the selected-field list, the matched field and its map of
              // values.
              scheduleFieldDescriptions.add(
                FieldDescData(
                  scheduleActivity.selectedFields,
                  field,
                  descData
                )
              )
            }
          })

          //Add data in field description
          scheduleActivity.fieldDescriptions.apply {
            // The contents are replaced in place rather than a new list being assigned.
            clear()
            addAll(scheduleFieldDescriptions)
          }

          //notifying inspection adapter
          val adapter = scheduleActivity.findViewById<RecyclerView>(R.id.inspectionRecyclerView).adapter as DescriptionAdapter
          // A full refresh is used because every item may have been replaced.
          adapter.notifyDataSetChanged()

          //Removing the fields that already have a description
          scheduleActivity.selectedFields.removeAll(scheduleActivity.fieldDescriptions.map { it.uifield })
        }
        //setting form name in the ui
        scheduleActivity.findViewById<TextView>(R.id.formDesc).text = schema.title ?: ""
        // Sets the fixed add-form prompt next to the form title.
        scheduleActivity.findViewById<TextView>(R.id.addInspectionDesc).text = scheduleActivity.getString(R.string.add_form_desc)

      }

      // user groups loading indicator
      else -> {
        // Reached for any type number other than 0 to 5.
        val isLoader = data as Boolean

        if (isLoader) {
          // Each true value adds one more placeholder, so repeated true values stack placeholders.
          scheduleActivity.selectedUserGroups.add(UserGroupData.LoadingData)
          var adapter = scheduleActivity.findViewById<RecyclerView>(R.id.userRecyclerView).adapter as UserGroupsAdapter
          adapter.notifyDataSetChanged()
        } else {
          // A false value removes every placeholder at once. The adapter is refreshed only if at
          // least one placeholder was found.
          val stubList = scheduleActivity.selectedUserGroups.filter { it is UserGroupData.LoadingData }

          if (!stubList.isNullOrEmpty()) {

            //Removing the loading placeholders
            scheduleActivity.selectedUserGroups.removeAll(stubList)
            var adapter = scheduleActivity.findViewById<RecyclerView>(R.id.userRecyclerView).adapter as UserGroupsAdapter
            adapter.notifyDataSetChanged()
          }
        }
      }
    }
  }
}
