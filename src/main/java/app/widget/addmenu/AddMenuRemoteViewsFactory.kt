/*
 * Supplies the rows of a home-screen widget list of menu items for one client and app. onCreate
 * reads the app and client ids from the starting intent. onDataSetChanged then blocks on the IO
 * dispatcher, first to load the record role privileges into AppDataCache and then to load the
 * filtered, sorted menu items into menuItems. getCount and getViewAt read that list, and each row
 * shows a title, an icon loaded synchronously through Glide and a fill-in intent that carries the
 * item. onDestroy empties the list.
 */
package app.widget.addmenu

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.core.content.ContextCompat
import app.base.AppDispatchers
import app.repository.MainRepository
import app.session.AppDataCache
import app.workflow.FormulaUtils
import app.workflow.ImageUtils
import com.bumptech.glide.Glide
import com.caltedor.android.R
import com.caltedor.android.model.DynamicMenuItem
import kotlinx.coroutines.runBlocking

class AddMenuRemoteViewsFactory(
    private val context: Context,
    private val intent: Intent?,
    val repository: MainRepository
) : RemoteViewsService.RemoteViewsFactory {
    private var appId: String? = null
    private var clientId: Long? = null
    /**
     * Replaced wholesale on each onDataSetChanged; getCount and getViewAt read it.
     */
    private val menuItems = arrayListOf<DynamicMenuItem>()

    override fun getCount(): Int = menuItems.size

    /**
     * Ids are list positions, which hasStableIds reports as stable.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getLoadingView(): RemoteViews = RemoteViews(context.packageName, R.drawable.default_app_icon)

    override fun getViewAt(position: Int): RemoteViews {
            // A position past the end of the list, as when the list has shrunk, yields a blank row
            // instead of an exception.
            val item = try {
                menuItems[position]
            } catch (ex: IndexOutOfBoundsException) {
                return RemoteViews(context.packageName, R.layout.item_widget_add_menu)
            }
            val view = RemoteViews(context.packageName, R.layout.item_widget_add_menu)

            val title = item.title ?: context.getString(R.string.no_data)
            view.setTextViewText(R.id.addMenuName, title)

            val futureView = Glide.with(context.applicationContext)
                .asBitmap()
                .load(item.iconURL)
                .placeholder(
                    ImageUtils.makeInitialsAvatar(
                        context,
                        item.title,
                        FormulaUtils.getColorPrimary(context),
                        ContextCompat.getColor(context, R.color.transparent),
                        2,
                    )
                )
                .diskCacheStrategy(k6.e_2.a)
                .submit(512, 512)
            // Blocks until Glide delivers the 512 by 512 bitmap; the placeholder is an initials
            // avatar in the primary colour on a transparent ground.
            val bmp = futureView.get()
            view.setImageViewBitmap(R.id.addMenuIconUrl, bmp)

            // The widget's click template merges this intent, so a tap sends the action
            // wid_menu_select with the item under menu_selected.
            val fillIntent = Intent()
            fillIntent.action = "wid_menu_select"
            fillIntent.putExtra("menu_selected", item)
            view.setOnClickFillInIntent(R.id.addMenuItem, fillIntent)

            return view
    }

    override fun getViewTypeCount(): Int = 1

    override fun hasStableIds(): Boolean = true

    override fun onCreate() {
        val appWidgetId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        appId = intent?.getStringExtra("wid_appId")
        // Null only when there is no intent; a missing extra gives 0.
        clientId = intent?.getLongExtra("wid_clientId", 0)
    }

    override fun onDataSetChanged() {
        menuItems.clear()
        val menuItemsAwait =
            if (clientId == null || appId == null || appId.isNullOrEmpty()) arrayListOf<DynamicMenuItem>() else {
                val clientId = clientId!!
                val appId = appId!!
                val recordRolePrivilegeAwait = runBlocking(AppDispatchers.ioDispatcher) {
                    PopulateMenuListLambda1(this@AddMenuRemoteViewsFactory, clientId, appId).invoke()
                }
                // Cached before the second query, whose filter asks hasAppPrivilege about this
                // same AppIdentification.
                AppDataCache.recordRolePrivilegeMap[AppDataCache.AppIdentification(clientId, appId)] = recordRolePrivilegeAwait
                runBlocking(AppDispatchers.ioDispatcher) {
                    PopulateMenuListLambda2(this@AddMenuRemoteViewsFactory, clientId, appId).invoke()
                }
            }
        menuItems.addAll(menuItemsAwait)
    }

    override fun onDestroy() {
        menuItems.clear()
    }
}
