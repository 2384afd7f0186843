/*
 * Shows the audit log of one record in a themed view-mode screen. onCreate reads a
 * ParamAuditLogPage from the "data" extra and creates an AuditLogTabFragment from its record ID,
 * client id, app id and type ID. It places that fragment in containerLayout and sends back-arrow
 * clicks to a ClickDispatcher.
 */
package com.caltedor.android.view.details

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.commit
import app.cloud.files.AuditLogTabFragment
import app.details.viewmodel.ParamAuditLogPage
import app.ui.controls.ClickDispatcher
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.model.ThemeCollection

class AuditLogActivity : ThemeActivity() {

    override fun getMode(): Int {
        return ThemeCollection.ThemeData.MODE_VIEW
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audit_log)

        // The non-null assertion throws a NullPointerException if the activity is started without
        // the "data" extra.
        val paramAuditLogPage = intent.getParcelableExtra<ParamAuditLogPage>("data")!!

        val auditLogTabFragment = AuditLogTabFragment.newInstance(
            paramAuditLogPage.recordID,
            paramAuditLogPage.appIdentification.clientId,
            paramAuditLogPage.appIdentification.appId,
            paramAuditLogPage.typeID
            )

        // The fragment is replaced on every onCreate, including re-creation with a saved state, so
        // any previously restored fragment gives way to a fresh instance.
        supportFragmentManager.commit {
            replace(
                R.id.containerLayout,
                auditLogTabFragment
            )
        }

        findViewById<AppCompatImageView>(R.id.navBack).setOnClickListener(ClickDispatcher(this))
    }

    companion object {

        const val DEFAULT_MODE = 0
    }
}
