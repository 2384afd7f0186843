/*
 * Drives a home-screen list widget of menu items. For each widget id, onUpdate builds RemoteViews
 * with a list backed by AddMenuListWidgetService, looks up the launcher app and client ids through
 * blocking IO calls, sets the header text, and installs a broadcast template that points back to
 * this provider. onReceive handles update broadcasts that carry an int array of ids by rerunning
 * onUpdate and refreshing the list data. It handles "wid_menu_select" broadcasts by opening
 * TelsaNiaActivity for the chosen item.
 */
package com.caltedor.android.view.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.base.AppDispatchers
import app.repository.AppSessionStore
import app.widget.addmenu.LauncherAppLambda
import app.widget.addmenu.LauncherClientLambda
import app.util.ActivityWindowHelper
import com.caltedor.android.R
import com.caltedor.android.model.DynamicMenuItem
import com.caltedor.android.view.telsaNia.TelsaNiaActivity
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class AddMenuListWidgetProvider : AppWidgetProvider() {

    @Inject
    lateinit var launcherRepo: AppSessionStore

    override fun onReceive(context: Context, intent: Intent?) {
        // The framework's standard dispatch runs first; the branches below add handling on top of
        // it.
        super.onReceive(context, intent)

        if (intent?.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            if (intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_ID)) {
                // Reads the EXTRA_APPWIDGET_ID key as an IntArray. If the sender stored anything
                // else there, this yields null and nothing is updated.
                val intentAppWidgetId =
                    intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_ID)
                if (intentAppWidgetId != null) {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    onUpdate(context, appWidgetManager, intentAppWidgetId)
                    // Called after the views are rebuilt, so the list factory reloads its rows for
                    // these ids.
                    appWidgetManager.notifyAppWidgetViewDataChanged(
                        intentAppWidgetId,
                        R.id.addMenuListViewWidget
                    )
                }
            }
        } else if (intent?.action == "wid_menu_select") {
            // The click template built in onUpdate has no action. A row click only reaches this
            // branch if its fill-in intent supplies this action and the parcel.
            val selectedItem: DynamicMenuItem? = intent.getParcelableExtra("menu_selected")
            if (selectedItem != null) {
                val typeId = selectedItem.typeId
                // An item with no typeId is ignored without any message.
                if (typeId != null) {
                    val clientId = selectedItem.clientId
                    // An item that has a typeId but a null appId throws a NullPointerException
                    // here.
                    val appId = selectedItem.appId!!

                    val addEditIntent = Intent(
                        context,
                        TelsaNiaActivity::class.java
                    )
                    TelsaNiaActivity.launchIntent(
                        addEditIntent,
                        clientId,
                        appId,
                        typeId,
                        null,
                        false
                    )
                    // Required because the activity is started from a receiver's context, which is
                    // not an activity.
                    addEditIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(addEditIntent)
                }
            }
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        ActivityWindowHelper.attach(this, context)
        // Throws if the ids are null. The call from onReceive always passes a non-null array.
        appWidgetIds!!.forEach { appWidgetId ->
            val view = RemoteViews(context.packageName, R.layout.layout_widget_add_menu_list)
            val serviceIntent = Intent(context, AddMenuListWidgetService::class.java)
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

            // Blocks the calling thread until each lookup on the IO dispatcher finishes, and both
            // lookups repeat for every widget id.
            val launcherApp = runBlocking(AppDispatchers.ioDispatcher) { LauncherAppLambda(this@AddMenuListWidgetProvider)() }
            val launcherClient = runBlocking(AppDispatchers.ioDispatcher) { LauncherClientLambda(this@AddMenuListWidgetProvider)() }

            // Either id may be null; the service reads them from this intent.
            serviceIntent.putExtra("wid_appId", launcherApp?.id)
            serviceIntent.putExtra("wid_clientId", launcherClient?.id)

            // Intent.filterEquals ignores extras, so setting data to the intent's own URI makes
            // each widget's service intent distinct. Without it, widgets would share one factory.
            serviceIntent.data = Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME))
            view.setRemoteAdapter(R.id.addMenuListViewWidget, serviceIntent)

            view.setEmptyView(R.id.addMenuListViewWidget, R.id.addMenuWidgetEmptyView)

            // Falls back to the select_an_app string when no launcher app is found.
            view.setTextViewText(R.id.addMenuHeaderName, launcherApp?.name ?: context.getString(R.string.select_an_app))

            val clickIntent = Intent(context, AddMenuListWidgetProvider::class.java)
            // Request code 0 and the same intent are used for every widget, so all widgets share
            // one PendingIntent.
            val clickPendingIntent = PendingIntent.getBroadcast(
                context, 0,
                clickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            // List rows fill in this template, so row clicks arrive at onReceive.
            view.setPendingIntentTemplate(R.id.addMenuListViewWidget, clickPendingIntent)

            // finally update
            appWidgetManager!!.updateAppWidget(appWidgetId, view)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
