package app.appselection

import android.content.Intent
import com.caltedor.android.view.apploader.AppSelectionActivity
import com.caltedor.android.view.companyInformation.EditCompanyInformationActivity

/** Drawer action: opens the company information of the current client. */
class OpenEditCompanyInfoAction(private val activity: AppSelectionActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, EditCompanyInformationActivity::class.java))
    }
}
