/*
 * Hosts a multi-step edit flow for the current client's company details. On creation it launches
 * three loader blocks on the view model's scope and shows CompanyInformationFragment. It then
 * moves to EditBasicInformationFragment when validationStatus emits true, and to
 * EditAddressDetailsFragment when uploadStatus emits true. Each later step goes on the back stack,
 * so Back returns to the step before it.
 */
package com.caltedor.android.view.companyInformation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.clientdetails.CompanyInformationFragment
import app.clientdetails.EditAddressDetailsFragment
import app.clientdetails.EditBasicInformationFragment
import app.session.AppDataCache
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.model.ThemeCollection
import companyinfo.viewmodel.BasicUserDataLoadCoroutine
import companyinfo.viewmodel.ClientDetailsLoadCoroutine
import companyinfo.viewmodel.CountryCodeLoadCoroutine
import companyinfo.viewmodel.EditCompanyInformationViewModel
import kotlinx.coroutines.launch

class EditCompanyInformationActivity : ThemeActivity() {
    lateinit var viewModel: EditCompanyInformationViewModel

    override fun getMode(): Int {
        return ThemeCollection.ThemeData.MODE_VIEW
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_company_information)
        // The light-status-bar flag and Context.getColor(Int) both need API 23. On older devices
        // the status bar keeps its default look.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = getColor(R.color.white)
        }
        // ViewModelProvider gives back the same view model instance for this activity across
        // configuration changes.
        val model: EditCompanyInformationViewModel = ViewModelProvider(this, viewModelFactory).get(EditCompanyInformationViewModel::class.java)
        viewModel = model
        model.scope.launch(block = BasicUserDataLoadCoroutine(model))
        val model1 = viewModel
        // The client-details load runs only when a current client with a non-null id exists.
        // Otherwise loading is not set to true here and that load is skipped.
        val clientIndentification = AppDataCache.currentClient?.id
        clientIndentification?.let {
            model1.loading.value = true
            model1.scope.launch(block = ClientDetailsLoadCoroutine(model1, it))
        }
        model1.scope.launch(block = CountryCodeLoadCoroutine(model1))

        // The first fragment is added without a back-stack entry, so pressing Back on it leaves
        // the activity.
        supportFragmentManager.beginTransaction().replace(R.id.container, CompanyInformationFragment(), EditCompanyInformationActivity::class.java.simpleName).commit()
        // Only true values navigate; false values are ignored. A later true value pushes another
        // copy of the step.
        viewModel.validationStatus.observe(this) { result -> if (result) supportFragmentManager.beginTransaction().replace(R.id.container, EditBasicInformationFragment(), EditBasicInformationFragment::class.java.simpleName).addToBackStack(EditBasicInformationFragment::class.java.simpleName).commit() }
        viewModel.uploadStatus.observe(this) { result -> if (result) supportFragmentManager.beginTransaction().replace(R.id.container, EditAddressDetailsFragment(), EditAddressDetailsFragment::class.java.simpleName).addToBackStack(EditAddressDetailsFragment::class.java.simpleName).commit() }
    }
}
