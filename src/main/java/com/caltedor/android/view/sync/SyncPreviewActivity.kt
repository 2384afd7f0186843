/*
 * Shows sync preview results in a vertical list. onCreate gives the RecyclerView a
 * LinearLayoutManager and a SyncPreviewAdapter, gets SyncViewModel from the factory, and observes
 * syncResults through an ObserverDispatcher bound to this activity. syncState is set to 1 only
 * after that observer is registered.
 */
package com.caltedor.android.view.sync

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sync.ui.SyncPreviewAdapter
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.model.ThemeCollection
import app.viewmodel.SyncViewModel
import app.base.ObserverDispatcher
import app.base.SingleTapClickListener

class SyncPreviewActivity : ThemeActivity() {

    override fun getMode(): Int {
        return ThemeCollection.ThemeData.MODE_VIEW
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_sync_preview)

        // Both calls look up the same R.id.recycler view; the layout manager is attached before
        // the adapter.
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        findViewById<RecyclerView>(R.id.recycler).adapter = SyncPreviewAdapter(this)
        // factory is lateinit and must be assigned before onCreate reaches this line, or an
        // UninitializedPropertyAccessException is thrown.
        viewModel = ViewModelProvider(this, factory)[SyncViewModel::class.java]
        viewModel.syncResults.observe(this, ObserverDispatcher(this))


        // Going through onBackPressedDispatcher lets any registered back callbacks run before the
        // default finish.
        findViewById<ImageView>(R.id.navBack).setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(v: View?) {
                onBackPressedDispatcher.onBackPressed()
            }
        })

        // This write comes last so it happens after syncResults already has its observer.
        viewModel.syncState.value = 1
    }


    companion object {
        const val DEFAULT_CODE = 0
    }
    lateinit var factory: ViewModelProvider.Factory
    lateinit var viewModel: SyncViewModel
}
