/*
 * Shows a marketplace screen as a ViewPager2, filled by a TemplatePagerAdapter built from the
 * launch extras, with a tab strip bound to it through TabLayoutMediator. launch puts the user id,
 * the client id and two privilege flags into the intent under string keys, and onCreate reads them
 * back from those same keys. On each page change, the callback gives the new tab its selected icon
 * and gives the tab at the view model's currentPosition its unselected icon, then stores the new
 * position. onDestroy undoes the callback registration and the mediator attachment that onCreate
 * set up.
 */
package com.caltedor.android.view.marketplace

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.marketplace2.CategorySelectionCallback
import app.marketplace2.CategorySubcategory
import com.caltedor.android.R
import com.caltedor.android.base.AppBaseActivity
import com.caltedor.android.model.marketplace.CategoryContainer
import com.caltedor.android.model.marketplace.TemplateTabViewerOptions
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.controls.ClickDispatcher
import app.dispatch.CallbackDispatcher
import kotlinx.android.synthetic.main.activity_app_market_place.*
import app.marketplace.TemplatePagerAdapter
import marketplace.viewmodel.AppMarketPlaceViewModel

class AppMarketPlaceActivity : AppBaseActivity(), CategorySelectionCallback {
    /**
     * The previous position is read from the view model before the assignment at the end of
     * onPageSelected overwrites it, so the old icon must be reset before that assignment.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            /**
             * Selecting new option
             */
            val option = TemplateTabViewerOptions.getTabOptionByPosition(position)
            var tab = tabOptions.getTabAt(position)
            tab?.setIcon(option.iconRes)

            /**
             *  unSelecting old option
             */
            if (viewModel.currentPosition != RecyclerView.NO_POSITION) {
                val oldOption = TemplateTabViewerOptions.getTabOptionByPosition(viewModel.currentPosition)
                tab = tabOptions.getTabAt(viewModel.currentPosition)
                tab?.setIcon(oldOption.iconResUnselected)
            }

            viewModel.currentPosition = position
        }
    }
    private lateinit var viewModel: AppMarketPlaceViewModel
    private lateinit var tabLayoutMediator: TabLayoutMediator
    private var userId: String? = null
    private var clientId: Long = 0L
    private var appCreatePrivilege: Boolean = false
    private var templateCreatePrivilege: Boolean = false

    companion object {
        const val DEFAULT_POSITION = 0
        /**
         * The extra keys used here must match the ones onCreate reads back, or onCreate falls back
         * to its defaults.
         */
        fun launch(context: Context, userId: String?, clientId: Long,
                   appCreatePrivilege: Boolean, templateCreatePrivilege: Boolean) {
            val intent = Intent(context, AppMarketPlaceActivity::class.java).apply {
                putExtra("UserID", userId)
                putExtra("ClientId", clientId)
                putExtra("AppCreatePrivilege", appCreatePrivilege)
                putExtra("TemplateCreatePrivilege", templateCreatePrivilege)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Always hands back a new, empty list.
     */
    override fun getCategories( ): ArrayList<CategoryContainer> {
        // Reading the view model fails early if it has not been set up yet.
        viewModel
        return ArrayList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_market_place)

        viewModel = ViewModelProvider(this, viewModelFactory).get(AppMarketPlaceViewModel::class.java)

        userId = intent.getStringExtra("UserID")
        clientId = intent.getLongExtra("ClientId", 0L)
        appCreatePrivilege = intent.getBooleanExtra("AppCreatePrivilege", false)
        templateCreatePrivilege = intent.getBooleanExtra("TemplateCreatePrivilege", false)

        // The double-bang on userId makes onCreate throw if the UserID extra is absent or null,
        // for example when launch was called with a null userId.
        viewPager.adapter = TemplatePagerAdapter(this, userId!!, clientId, templateCreatePrivilege, appCreatePrivilege)

        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // With swiping turned off, pages change only through the tabs or through code.
        viewPager.setUserInputEnabled(false)
        // CallbackDispatcher(this) is passed as the mediator's tab configuration strategy, and
        // attach() binds the tabs to the pager straight away.
        tabLayoutMediator = TabLayoutMediator(tabOptions, viewPager, CallbackDispatcher(this)).apply { attach() }

        // The tab strip is visible only when the template-create privilege flag is true.
        if (templateCreatePrivilege)
            tabOptions.visibility = View.VISIBLE
        else
            tabOptions.visibility = View.GONE
        navBack.setOnClickListener(ClickDispatcher(this))
    }

    override fun selectCategorySubcategory(categorySubcategory: CategorySubcategory) {
        // Reading the view model fails early if it has not been set up yet.
        viewModel
    }

    /**
     * The callback and the mediator are released before super.onDestroy(), mirroring the order in
     * which onCreate set them up.
     */
    override fun onDestroy() {
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        tabLayoutMediator.detach()
        super.onDestroy()
    }

    override fun selectCategory(container: CategoryContainer) {
        // Reading the view model fails early if it has not been set up yet.
        viewModel
    }

}
