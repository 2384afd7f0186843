package com.caltedor.android.view.telsaNia

import android.content.Intent
import android.widget.EditText
import app.addedit.TelsaNiaFragment
import com.caltedor.android.R
import com.caltedor.android.cacheConfiguration
import com.caltedor.android.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Opens the add screen of a cached schema with one mandatory text field, as the menu's add action
 * does: the form shows the field, and the save check refuses it empty and takes its value once typed.
 */
@RunWith(RobolectricTestRunner::class)
class TelsaNiaActivityTest {

    @Test
    fun theFormChecksItsMandatoryField() {
        cacheConfiguration("""{"Schemas":[{"Id":"s1","Type":1,"Title":"Patients","Fields":[
            {"Name":"G1","ControlType":9,"GroupNumber":1,"Label":"Main"},
            {"Name":"C1","ControlType":8,"GroupNumber":1,"ColumnNumber":1},
            {"Name":"FullName","ControlType":4,"DataType":0,"GroupNumber":1,"ColumnNumber":1,"Label":"Full name","Mandatory":true}]}]}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), TelsaNiaActivity::class.java)
        TelsaNiaActivity.launchIntent(intent, 7L, "a1", "s1")
        val activity = Robolectric.buildActivity(TelsaNiaActivity::class.java, intent).setup().get()
        // The pager lays out its page, whose group views are added 150 ms later.
        waitUntil { activity.findViewById<EditText>(R.id.edt) != null }
        val field: EditText? = activity.findViewById(R.id.edt)
        // The save button's check: an empty mandatory field gives code 1 (mandatory data missing).
        val form = activity.supportFragmentManager.findFragmentByTag("TelsaNiaFragment") as TelsaNiaFragment
        assertEquals(1, form.validateCurrentPage(false))
        field!!.setText("Ann")
        assertEquals(0, form.validateCurrentPage(false))
        assertEquals("Ann", form.viewModel.fieldValues["FullName"])
    }
}
