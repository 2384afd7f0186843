package com.caltedor.android.view.notification

import android.app.Activity
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickListener
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.model.NotificationModel
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.notification.NotificationDetails
import com.caltedor.android.model.notification.ScheduleNotification
import com.caltedor.android.view.details.ViewDetailsActivity
import com.google.firebase.messaging.FirebaseMessaging
import app.fielddesc.dialog.ScheduleDetailDialog
import java.util.Calendar
import java.util.Date
import app.notification.listeners.NotificationAdapter
import app.notification.listeners.NotificationClickListener
import app.notification.listeners.NotificationObserver
import app.notification.router.NotificationViewModel
import app.session.AppDataCache.AppIdentification
import app.ui.util.hasCreatePrivilege
import app.workflow.GsonConfig
import app.workflow.SwipeDeleteCallback

/**
 * Lists notifications, reloads on a broadcast and refreshes every 30 seconds until destroyed.
 */
class NotificationActivity : ThemeActivity() {
    override fun getMode(): Int =
        ThemeCollection.ThemeData.MODE_VIEW

    private var refreshHandler: Handler? = null
    lateinit var notificationAdapter: NotificationAdapter
    lateinit var viewModel: NotificationViewModel

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any "NotificationUpdate" broadcast triggers a full reload of the list.
            viewModel.load()
        }
    }

    private val refreshTask = object : Runnable {
        override fun run() {
            viewModel.update()
            // Re-posts itself, so the refresh repeats until onDestroy removes the callback.
            refreshHandler?.postDelayed(this, 30000)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)

        viewModel = ViewModelProvider(this, viewModelFactory)[NotificationViewModel::class.java]
        refreshHandler = Handler()
        refreshHandler?.postDelayed(refreshTask, 30000)

        val filter = IntentFilter("NotificationUpdate")
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter)
        findViewById<AppCompatTextView>(R.id.clearButton).setOnClickListener(NotificationClickListener(this, 0))
        findViewById<ImageView>(R.id.btnback).setOnClickListener { finish() }

        notificationAdapter = NotificationAdapter(object : ItemClickListener {
            override fun onItemClick(
                v: View, position: Int, row: Int, code: Int, selectItem: Any?, colIndex: Int,
            ) {
                // Only click code 34 opens an item; other codes are ignored.
                if (code == 34) {
                    val item = selectItem as NotificationModel
                    // Cancels the system notification whose id was derived from the same creation
                    // date.
                    item.createDate?.let {
                        this@NotificationActivity.cancelNotification(it)
                    }
                    // Type 4 opens the schedule dialog and type 3 opens the record; other types do
                    // nothing beyond the cancel.
                    when (item.type) {
                        4 -> {
                            val details = item.body?.let {
                                GsonConfig.createGson(989, false).fromJson<ScheduleNotification?
                                        >(it, ScheduleNotificationTypeToken().b)
                            }
                            details?.let {
                                it.clientId = item.clientId
                                // appId must be non-null here, otherwise a NullPointerException is
                                // thrown.
                                it.appId = item.appId!!
                                ScheduleDetailDialog.create(
                                    it.scheduleId, it.triggerDate, it.clientId,
                                    it.appId!!, true
                                ).show(this@NotificationActivity.supportFragmentManager, "ScheduleDetailDialog")
                            }
                        }

                        3 -> {
                            val details = item.body?.let {
                                GsonConfig.createGson(989, false).fromJson<NotificationDetails?
                                        >(it, NotificationDetailsTypeToken().b)
                            }
                            details?.let {
                                it.clientId = item.clientId
                                it.appId = item.appId!!
                                // The record opens only with create privilege for its schema in
                                // this client and app; otherwise a toast is shown.
                                if (hasCreatePrivilege(
                                        it.schemaTypeId,
                                        AppIdentification(it.clientId!!, it.appId!!)
                                    )
                                ) {
                                    val i = Intent(
                                        this@NotificationActivity,
                                        ViewDetailsActivity::class.java
                                    )
                                    i.putExtra("SchemaType", it.schemaType);
                                    i.putExtra(
                                        "SchemaTypeId",
                                        it.schemaTypeId
                                    );
                                    i.putExtra("RecordId", it.recordID);
                                    i.putExtra("DisplayName", it.displayName);
                                    i.putExtra("ClientId", it.clientId)
                                    i.putExtra("AppId", it.appId);
                                    startActivityForResult(i, 6867);
                                } else {
                                    Toast.makeText(
                                        this@NotificationActivity,
                                        R.string.record_details_permission_not_found,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                    }
                }
            }
        })

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@NotificationActivity, RecyclerView.VERTICAL, false)
            adapter = notificationAdapter
        }
        val swipeHandler = object : SwipeDeleteCallback(this) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val adapter = this@NotificationActivity.notificationAdapter
                val position = viewHolder.adapterPosition
                // adapterPosition can be NO_POSITION during a layout change, which would index out
                // of bounds.
                val item = adapter.differ.currentList[position] as NotificationModel
                viewModel.delete(item, this@NotificationActivity)
            }
        }

        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.recyclerView))

        FirebaseMessaging.getInstance().subscribeToTopic("notification")
            .addOnCompleteListener { }
        // The first load starts before the observers are attached; LiveData still delivers the
        // latest value once observed.
        viewModel.load()

        viewModel.loading.observe(this, NotificationObserver(this , 0))
        viewModel.notifications.observe(this, NotificationObserver(this , 1))
    }

    override fun onDestroy() {
        // Stops the pending refresh so the runnable cannot run after the activity is gone.
        refreshHandler?.removeCallbacks(refreshTask)
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(receiver)
        super.onDestroy()
    }
}

// The notification id is the creation time in milliseconds, truncated to an int.
private fun Activity.cancelNotification(date: Date) {
    val calendar = Calendar.getInstance()
    calendar.time = date
    val notificationId = calendar.timeInMillis.toInt()
    val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    manager.cancel(notificationId)
}
