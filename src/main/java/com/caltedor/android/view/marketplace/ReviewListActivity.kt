/*
 * Lists one template's reviews in a RecyclerView grid whose column count follows the screen
 * orientation. onCreate wires up the adapter and an observer on the view model's reviews LiveData.
 * It then copies the user and template ids from the intent onto the view model and launches
 * GetReviewsCoroutine in the view model's scope. updateLayoutManager builds a fresh grid layout
 * manager each time it is called, and onConfigurationChanged calls it again and then passes
 * spanCount to the adapter. showError swaps the list for the no-review view and sets the message
 * text.
 */
package com.caltedor.android.view.marketplace

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.caltedor.android.R
import com.caltedor.android.base.AppBaseActivity
import com.caltedor.android.view.common.custom.views.WrapContentGridLayoutManager
import kotlinx.android.synthetic.main.activity_review_list.*
import kotlinx.coroutines.launch
import app.base.ItemClickListener
import app.ui.controls.ClickDispatcher
import review2.ReviewListAdapter as ReviewAdapter
import templatedetails.ReviewListObserver
import marketplace.viewmodel.GetReviewsCoroutine
import marketplace.viewmodel.TemplateDetailsViewModel

class ReviewListActivity : AppBaseActivity(), ItemClickListener {
    private lateinit var viewModel: TemplateDetailsViewModel
    lateinit var adapter: ReviewAdapter
    private lateinit var layoutManager: GridLayoutManager
    /**
     * Holds 1 in portrait and 2 in landscape. updateLayoutManager sets it, and
     * onConfigurationChanged hands it to the adapter as reviewViewType.
     */
    private var spanCount = 1

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(TemplateDetailsViewModel::class.java)
        setContentView(R.layout.activity_review_list)

        reviewList.setHasFixedSize(true)
        // The adapter must be assigned before updateLayoutManager runs, because that method reads
        // adapter.itemCount and the lateinit field would throw if it were unset.
        adapter =
            ReviewAdapter(
                this,
                this
            )
        reviewList.adapter = adapter
        updateLayoutManager()
        navBack.setOnClickListener(ClickDispatcher(this))
        viewModel.reviewsLiveData.observe(this, ReviewListObserver(this, 0))

        // A missing extra becomes an empty string, so the view model never receives null ids.
        val userId = intent.getStringExtra("UserId") ?: ""
        val templateId = intent.getStringExtra("AppTemplateId") ?: ""
        viewModel.userId = userId
        viewModel.templateId = templateId
        // Both ids are stored on the view model before the coroutine is launched with that view
        // model.
        viewModel.scope.launch {
            GetReviewsCoroutine(viewModel)()
        }
    }

    fun updateLayoutManager() {
        // This starting value of 2 is always replaced by one of the branches below.
        var columns = 2
        val orientation = this.resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            spanCount = 2
            // In landscape, a single review gets one full-width column, while any other count gets
            // two. For example, an itemCount of 1 gives 1 column and an itemCount of 3 gives 2.
            columns = if (adapter.itemCount == 1)
                1
            else
                2
        } else {
            spanCount = 1
            columns = 1
        }

        layoutManager = WrapContentGridLayoutManager(this, columns)
        reviewList.layoutManager = layoutManager

        // Each position spans one column by default. The cases below widen an item to the whole
        // row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(i: Int): Int {
                var supSpanCount = 1
                // Items of view type 3 take the whole row.
                if (adapter.getItemViewType(i) == 3) {
                    supSpanCount = columns
                } else if ((adapter.itemCount - 1) == (i+1) && (adapter.itemCount - 1 % layoutManager.spanCount == 1))
                    supSpanCount = columns
                return supSpanCount
            }
        }
    }

    /**
     * Item clicks are accepted but do nothing.
     */
    override fun onItemClick(
        view: View,
        groupPosition: Int,
        childPosition: Int,
        viewType: Int,
        item: Any?,
        nestedGroupId: Int
    ) {

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutManager()
        // This runs after updateLayoutManager has refreshed spanCount, so the adapter receives the
        // value for the new orientation.
        adapter.reviewViewType = spanCount
    }

    fun showError(msg: String) {
        reviewList.visibility = View.GONE
        noReview.visibility = View.VISIBLE
        errorMessageTv.text = msg
    }
}
