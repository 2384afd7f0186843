/*
 * Applies LiveData values from MainActivity to its views, with the kind given at construction
 * fixing both how the untyped value is cast and what it drives. Kind 0 locks or unlocks the
 * drawer, and 1 shows the notification badge. Kind 2 turns a screen-state code into a fragment
 * swap, a jump to AppSelectionActivity or a toast. Kind 3 toggles the loading view, and any other
 * kind fills the drawer header from an AppListState. Fragment swaps read their fragments from the
 * activity's MainViewModel, refresh the menu-list home-screen widgets and reset the drawer's
 * dashboard and schedule entries.
 */
package app.main.listeners;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.caltedor.android.R;
import com.caltedor.android.custom.NetworkRefresher;
import com.caltedor.android.view.apploader.AppSelectionActivity;
import com.caltedor.android.view.main.MainActivity;
import com.caltedor.android.view.widget.AddMenuListWidgetProvider;

import avatar.AvatarDrawable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.main.AppListState;
import app.session.AppDataCache;
import app.tabs.MainViewModel;
import app.workflow.AppUtils;
import app.workflow.ImageUtils;

/**
 * An instance must only observe values matching its kind's cast: Boolean for 0 and 3, Long for 1,
 * Integer for 2 and AppListState otherwise. A mismatched value fails with ClassCastException.
 */
public final class MainObserver implements Observer<Object> {

  // kind selects which of MainActivity's observed values this instance handles
  public final int kind;
  public final MainActivity activity;

  public MainObserver(MainActivity mainActivity, int i) {
    this.kind = i;
    this.activity = mainActivity;
  }

  @Override
  public final void onChanged(Object obj) {
    int kind = this.kind;
    // Starts as GONE (8) and becomes VISIBLE (0) only when the view model reports schema children;
    // one call runs at most one fragment branch, so it is set at most once.
    int scheduleVisibility = 8;
    int hideRole = 1;
    if (kind != 0) {
      int largeScreen = 0;
      if (kind == 1) {
        MainActivity mainActivity = this.activity;
        Long count = (Long) obj;
        int flags = MainActivity.defaultFlags;
        // Only an exact zero hides the badge. Any other count, null included, makes it visible
        // with its text from String.valueOf; for example, 3 shows "3".
        if (count == null || count.longValue() != 0) {
          ((AppCompatTextView) mainActivity.findViewById(R.id.notificationCountView)).setVisibility(0);
          ((AppCompatTextView) mainActivity.findViewById(R.id.notificationCountView)).setText(String.valueOf(count));
        } else {
          ((AppCompatTextView) mainActivity.findViewById(R.id.notificationCountView)).setVisibility(8);
        }
      } else if (kind == 2) {
        MainActivity mainActivity = this.activity;
        Integer num = (Integer) obj;
        int flags = MainActivity.defaultFlags;
        // The nested negated checks form a chain on the state code. 1 opens app selection, and 2
        // or 12 reload the config there. 3 or 4 show the menu grid, 5 the tab menu, and 6 a
        // quick-book menu sized to the screen. 7 to 10 show error toasts, and any other code, null
        // included, falls to the generic issues toast.
        if (num == null || num.intValue() != 1) {
          if (num == null || num.intValue() != 2) {
            if (num == null || num.intValue() != 12) {
              // States 3 and 4 share this branch: they place the view model's menu grid fragment
              // and make the dashboard entry depend on AppDataCache.
              if ((num != null && num.intValue() == 3) || (num != null && num.intValue() == 4)) {
                FragmentManager fragmentManager = mainActivity.N0();
                // Each fragment branch builds a transaction on the activity's N0 fragment manager,
                // passes the container id, the fragment and its tag to j, then calls d.
                androidx.fragment.app.b_2 transaction = new androidx.fragment.app.b_2(fragmentManager);
                MainViewModel viewModel = mainActivity.viewModel;
                // A null view model here, or at any later check in these branches, reaches throw
                // null, which raises NullPointerException. The view model must therefore exist
                // before states 3 to 6 are posted.
                if (viewModel != null) {
                  transaction.j((int) R.id.container, viewModel.menuGridListFragment, "MenuGridListFragment");
                  transaction.d();
                  // Gathers the ids of every placed AddMenuListWidgetProvider widget and
                  // broadcasts an APPWIDGET_UPDATE intent carrying them to that provider after the
                  // menu fragment changes.
                  int[] appWidgetIds = AppWidgetManager.getInstance(mainActivity).getAppWidgetIds(new ComponentName(mainActivity, AddMenuListWidgetProvider.class));
                  Intent intent = new Intent(mainActivity, AddMenuListWidgetProvider.class);
                  intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                  intent.putExtra("appWidgetId", appWidgetIds);
                  mainActivity.sendBroadcast(intent);
                  LinearLayout navDashboard = (LinearLayout) mainActivity.findViewById(R.id.navDashboard);
                  if (mainActivity.viewModel == null) {
                    throw null;
                  }
                  // States 5 and 6 always hide the dashboard entry; these states show it only when
                  // AppDataCache reports the dashboard as enabled.
                  navDashboard.setVisibility(AppDataCache.INSTANCE.isDashboardEnabled() ? 0 : 8);
                  LinearLayout navSchedule = (LinearLayout) mainActivity.findViewById(R.id.navSchedule);
                  MainViewModel scheduleViewModel = mainActivity.viewModel;
                  if (scheduleViewModel != null) {
                    if (scheduleViewModel.hasSchemaChildren()) {
                      scheduleVisibility = 0;
                    }
                    navSchedule.setVisibility(scheduleVisibility);
                  } else {
                    throw null;
                  }
                } else {
                  throw null;
                }
              } else if (num == null || num.intValue() != 5) {
                if (num == null || num.intValue() != 6) {
                  if (!(num == null || num.intValue() != 8)) {
                    // Codes 8, 7 and 9 each show one short toast (length 0) and leave the current
                    // screen in place.
                    Toast.makeText(mainActivity, (int) R.string.server_side_error_warning, 0).show();
                  } else if (!(num == null || num.intValue() != 7)) {
                    Toast.makeText(mainActivity, (int) R.string.network_error_warning, 0).show();
                  } else if (!(num == null || num.intValue() != 9)) {
                    Toast.makeText(mainActivity, (int) R.string.local_error_warning, 0).show();
                  } else if (num == null || num.intValue() != 10) {
                    Toast.makeText(mainActivity, mainActivity.getString(R.string.app_has_issues_report), 0).show();
                  } else {
                    Toast.makeText(mainActivity, mainActivity.getString(R.string.could_not_load_config), 0).show();
                    mainActivity.logout();
                  }
                } else {
                  // Masking with 15 keeps the size bits of screenLayout, where 3 and 4 are the
                  // large and extra-large classes. For example, size 4 places screenHelper under
                  // "_quick_book_tab_menu", while a normal size 2 places layoutHelper under
                  // "_quick_book_menu".
                  if ((mainActivity.getResources().getConfiguration().screenLayout & 15) >= 3) {
                    largeScreen = 1;
                  }
                  if (largeScreen != 0) {
                    FragmentManager fragmentManager = mainActivity.N0();
                    androidx.fragment.app.b_2 transaction = new androidx.fragment.app.b_2(fragmentManager);
                    MainViewModel viewModel = mainActivity.viewModel;
                    if (viewModel != null) {
                      transaction.j((int) R.id.container, viewModel.screenHelper, "_quick_book_tab_menu");
                      transaction.d();
                    } else {
                      throw null;
                    }
                  } else {
                    FragmentManager fragmentManager = mainActivity.N0();
                    androidx.fragment.app.b_2 transaction = new androidx.fragment.app.b_2(fragmentManager);
                    MainViewModel viewModel = mainActivity.viewModel;
                    if (viewModel != null) {
                      transaction.j((int) R.id.container, viewModel.layoutHelper, "_quick_book_menu");
                      transaction.d();
                    } else {
                      throw null;
                    }
                  }
                  // Same widget refresh as for states 3 and 4, sent after either quick-book
                  // fragment is placed.
                  int[] appWidgetIds = AppWidgetManager.getInstance(mainActivity).getAppWidgetIds(new ComponentName(mainActivity, AddMenuListWidgetProvider.class));
                  Intent intent = new Intent(mainActivity, AddMenuListWidgetProvider.class);
                  intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                  intent.putExtra("appWidgetId", appWidgetIds);
                  mainActivity.sendBroadcast(intent);
                  ((LinearLayout) mainActivity.findViewById(R.id.navDashboard)).setVisibility(8);
                  LinearLayout navSchedule = (LinearLayout) mainActivity.findViewById(R.id.navSchedule);
                  MainViewModel viewModel = mainActivity.viewModel;
                  if (viewModel != null) {
                    if (viewModel.hasSchemaChildren()) {
                      scheduleVisibility = 0;
                    }
                    navSchedule.setVisibility(scheduleVisibility);
                  } else {
                    throw null;
                  }
                }
              } else {
                // State 5 places the view model's menuHelper fragment under tag "_tab_menu", then
                // refreshes widgets and drawer entries the same way as state 6.
                FragmentManager fragmentManager = mainActivity.N0();
                androidx.fragment.app.b_2 transaction = new androidx.fragment.app.b_2(fragmentManager);
                MainViewModel viewModel = mainActivity.viewModel;
                if (viewModel != null) {
                  transaction.j((int) R.id.container, viewModel.menuHelper, "_tab_menu");
                  transaction.d();
                  int[] appWidgetIds = AppWidgetManager.getInstance(mainActivity).getAppWidgetIds(new ComponentName(mainActivity, AddMenuListWidgetProvider.class));
                  Intent intent = new Intent(mainActivity, AddMenuListWidgetProvider.class);
                  intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                  intent.putExtra("appWidgetId", appWidgetIds);
                  mainActivity.sendBroadcast(intent);
                  ((LinearLayout) mainActivity.findViewById(R.id.navDashboard)).setVisibility(8);
                  LinearLayout navSchedule = (LinearLayout) mainActivity.findViewById(R.id.navSchedule);
                  MainViewModel scheduleViewModel = mainActivity.viewModel;
                  if (scheduleViewModel != null) {
                    if (scheduleViewModel.hasSchemaChildren()) {
                      scheduleVisibility = 0;
                    }
                    navSchedule.setVisibility(scheduleVisibility);
                  } else {
                    throw null;
                  }
                } else {
                  throw null;
                }
              }
            } else {
              // State 12 removes the pending delayedTask from the activity's handler before
              // leaving, so it does not run after this activity finishes. It then starts app
              // selection with "ConfigReLoad" and finishes.
              mainActivity.handler.removeCallbacks(mainActivity.delayedTask);
              Intent intent = new Intent(mainActivity, AppSelectionActivity.class);
              intent.putExtra("data", "ConfigReLoad");
              intent.putExtra("AppId", (String) null);
              mainActivity.startActivity(intent);
              mainActivity.finish();
            }
          } else {
            // State 2 takes the same steps as 12 but passes "ConfigLoad".
            mainActivity.handler.removeCallbacks(mainActivity.delayedTask);
            Intent intent = new Intent(mainActivity, AppSelectionActivity.class);
            intent.putExtra("data", "ConfigLoad");
            intent.putExtra("AppId", (String) null);
            mainActivity.startActivity(intent);
            mainActivity.finish();
          }
        } else {
          // State 1 opens app selection with "AppSelection" and a null AppId; unlike states 2 and
          // 12, it leaves delayedTask posted on the handler.
          Intent intent = new Intent(mainActivity, AppSelectionActivity.class);
          intent.putExtra("data", "AppSelection");
          intent.putExtra("AppId", (String) null);
          mainActivity.startActivity(intent);
          mainActivity.finish();
        }
      } else if (kind == 3) {
        MainActivity mainActivity = this.activity;
        Boolean bool = (Boolean) obj;
        int flags = MainActivity.defaultFlags;
        // The value is unboxed directly, so a null Boolean throws NullPointerException; the same
        // holds for kind 0.
        if (bool.booleanValue()) {
          ((NetworkRefresher) mainActivity.findViewById(R.id.loadingView)).showLoading();
        } else {
          // When loading ends, the view becomes INVISIBLE (4) rather than GONE, so it keeps its
          // space in the layout.
          NetworkRefresher networkRefresher = (NetworkRefresher) mainActivity.findViewById(R.id.loadingView);
          networkRefresher.setLoading(false);
          networkRefresher.setVisibility(4);
        }
      } else {
        MainActivity mainActivity = this.activity;
        AppListState appListState = (AppListState) obj;
        int flags = MainActivity.defaultFlags;
        // A null state leaves the drawer header untouched.
        if (appListState != null) {
          ((AppCompatTextView) mainActivity.findViewById(R.id.navUserNameTv)).setText(appListState.userName);
          ((AppCompatTextView) mainActivity.findViewById(R.id.textViewEmail)).setText(appListState.email);
          String role = appListState.role;
          // A null or empty role hides the role line with GONE; a non-empty role is shown with its
          // text.
          if (role != null && role.length() != 0) {
            hideRole = 0;
          }
          if (hideRole != 0) {
            ((AppCompatTextView) mainActivity.findViewById(R.id.textViewRole)).setVisibility(8);
          } else {
            ((AppCompatTextView) mainActivity.findViewById(R.id.textViewRole)).setVisibility(0);
            ((AppCompatTextView) mainActivity.findViewById(R.id.textViewRole)).setText(appListState.role);
          }
          ((AppCompatTextView) mainActivity.findViewById(R.id.textViewClient)).setText(appListState.clientName);
          // The initials avatar is always built from the user name and two colour resources passed
          // through r2.b_2.b. It becomes the image when there is no avatar URL, and the
          // placeholder while Glide loads one.
          AvatarDrawable makeInitialsAvatar = ImageUtils.makeInitialsAvatar(mainActivity, appListState.userName, r2.b_2.b(mainActivity, R.color.colorPrimary), r2.b_2.b(mainActivity, R.color.white), 2);
          if (!AppUtils.isBlank(appListState.avatarUrl)) {
            // Glide loads the parsed URL into the header image view, with
            // DiskCacheStrategy.AUTOMATIC choosing what to keep on disk; the return skips the
            // direct initials assignment below.
            Glide.with((ImageView) mainActivity.findViewById(R.id.navUserIv)).load(Uri.parse(appListState.avatarUrl))
                    .apply(((RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).placeholder(makeInitialsAvatar))
                    .into((ImageView) mainActivity.findViewById(R.id.navUserIv));
            return;
          }
          ((ImageView) mainActivity.findViewById(R.id.navUserIv)).setImageDrawable(makeInitialsAvatar);
        }
      }
    } else {
      MainActivity mainActivity = this.activity;
      Boolean bool = (Boolean) obj;
      int flags = MainActivity.defaultFlags;
      // True unlocks the drawer (lock mode 0); false locks it closed (mode 1), so user gestures
      // cannot open it.
      if (bool.booleanValue()) {
        ((DrawerLayout) mainActivity.findViewById(R.id.drawerLayout)).setDrawerLockMode(0);
      } else {
        ((DrawerLayout) mainActivity.findViewById(R.id.drawerLayout)).setDrawerLockMode(1);
      }
    }
  }
}
