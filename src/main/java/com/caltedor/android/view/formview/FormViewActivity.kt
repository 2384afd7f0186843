package com.caltedor.android.view.formview

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.base.ObserverAdapter
import app.base.StringCallback
import app.formview.FormEditFragment
import app.formview.FormViewListFragment
import app.formview.FormViewListHost
import app.formview.FormViewListViewModel
import app.ui.controls.ClickDispatcher
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.custom.CompositeAnimationView
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.formview.FormView

/**
 * Lets the user pick a form view and returns its id to the caller as the "data" extra with
 * RESULT_OK.
 */
class FormViewActivity : ThemeActivity(), FormViewListHost,StringCallback {


    private lateinit var viewModel: FormViewListViewModel

    override fun onFormViewSelected(formView: FormView) {
        val formId = formView.id
        // The selected id goes on the launching intent itself, and that intent is returned as the
        // result.
        setResult(Activity.RESULT_OK, intent.putExtra("data",formId))
        this.finish()
    }

    override fun getMode(): Int {
        return ThemeCollection.ThemeData.MODE_VIEW
    }

    fun getViewModel(): FormViewListViewModel {
        return viewModel
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form_view)

        // TypeID and AppId are required; launching without them throws at the !! here. ClientId
        // falls back to -1.
        val typeId = intent.getStringExtra("TypeID")!!
        val clientId = intent.getLongExtra("ClientId",-1)
        val appId = intent.getStringExtra("AppId")!!
        // The view model comes from the activity's scope, so fragments can share it through
        // getViewModel().
        viewModel = ViewModelProvider(this,viewModelFactory)[FormViewListViewModel::class.java]

val fragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        val fragment = FormViewListFragment()
        val args = Bundle()
        args.putString("TypeID",typeId)
        args.putLong("ClientId",clientId)
        args.putString("AppId",appId)
        fragment.arguments = args
        // The list fragment is added on every onCreate, including recreation with a saved state.
        transaction.add(R.id.container, fragment, null)
        transaction.commit()

        // Each delete request opens a FormEditFragment on top of the list. It goes on the back
        // stack, so Back returns to the list.
        viewModel.deleteRequest.observe(this, ObserverAdapter{ formKey: FormEditFragment.FormKey ->
            val fragmentManager = supportFragmentManager
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            val fragment = FormEditFragment()
            val args = Bundle()
            args.putString("TypeID",formKey.formId)
            args.putLong("ClientId",formKey.clientId)
            args.putString("AppId",formKey.appId)
            if(formKey is FormEditFragment.FormKey.EditFormKey){
                args.putString("Data",formKey.formViewId)
            }
            // A view key also passes its data, and it locks the form so it can only be viewed.
            if(formKey is FormEditFragment.FormKey.ViewFormKey){
                args.putString("Data",formKey.formViewId)
                fragment.formLocked = true
            }

            fragment.arguments = args

            transaction.add(R.id.container, fragment, null)
            transaction.addToBackStack("AddEditFormViewFragment")
            transaction.commit()
        })

        viewModel.busyState.observe(this,ObserverAdapter{
            progressDialog.b()
        })
        viewModel.formViewOpenEvent.observe(this, ObserverAdapter {
            // Sets the result without finishing, unlike onFormViewSelected. The activity stays
            // open until the user leaves.
            setResult(Activity.RESULT_OK, intent.putExtra("data",it.id))
        })

        // A true value shows the loading state on statusView, and false hides it.
        viewModel.confirmationState.observe( this,ObserverAdapter {
            if(it){
                findViewById<CompositeAnimationView>(R.id.statusView).showState(0,getString(R.string.str_loading_please_wait), null, null)
            }else{
                findViewById<CompositeAnimationView>(R.id.statusView).cancelAndHide()
            }
        })

        findViewById<ImageView>(R.id.navBack).setOnClickListener(ClickDispatcher(this))
    }

    override fun accept(title: String?) {
        findViewById<AppCompatTextView>(R.id.titleText).text =title
    }

    override fun setActive(value: Boolean) {
        
    }
}
