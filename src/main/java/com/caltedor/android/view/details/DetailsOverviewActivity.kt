/*
 * Shows the overview of one record in a themed view-mode screen. onCreate reads the app
 * identification and the RecordViewItem from the intent, passes both to a new
 * DetailsOverviewFragment as arguments and places it in containerView.
 */
package com.caltedor.android.view.details

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.session.AppDataCache
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.model.ThemeCollection
import details.DetailsOverviewFragment

class DetailsOverviewActivity : ThemeActivity() {

    override fun getMode(): Int {
        return ThemeCollection.ThemeData.MODE_VIEW
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_details_overview)

        val identification = intent.getParcelableExtra<AppDataCache.AppIdentification>("AppIdentification")!!
        // Both extras are asserted non-null, so a missing "AppIdentification" or "Data" extra
        // throws when the activity is created.
        val data = intent.getParcelableExtra<RecordViewItem>("Data")!!

        val detailOverviewFragment: Fragment = DetailsOverviewFragment()
        detailOverviewFragment.arguments = Bundle().apply {
            putParcelable("AppIdentification", identification)
            // The fragment receives the record under "RecordItem", not under the "Data" key the
            // intent used.
            putParcelable("RecordItem", data)
        }

        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.containerView, detailOverviewFragment
            )
            commit()
        }
    }
}
