/*
 * Activity that shows activity_test, launches TestActivityCompose, sets up its window and logs the
 * current time when created.
 */
package com.caltedor.android.view

import android.content.Intent
import android.os.Bundle
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.model.ThemeCollection
import app.form.FieldUtils
import java.util.Calendar
import app.util.ActivityWindowHelper
import app.workflow.Logger

class TestActivity : ThemeActivity() {
    override fun getMode(): Int =
        ThemeCollection.ThemeData.MODE_ADD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        // startActivity only queues the launch, so the window setup and logging below still run in
        // this onCreate.
        val intent = Intent(this, TestActivityCompose::class.java)
        startActivity(intent)
        ActivityWindowHelper.setUpWindow(this)

        // log the current time in ISO format
        val date = Calendar.getInstance().time
        // Quoted T and Z in the pattern print as literal characters.
        Logger.debug("Date", FieldUtils.formatDate(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
    }
}
