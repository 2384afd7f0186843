package app.appselection;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import avatar.AvatarDrawable;
import app.dialog.WorkerComponent;
import app.menu.ConfigurationLoadFragment;
import app.main.AppListState;
import app.selection.AppSelectionViewModel;
import app.selection.LogoutContinuationKt;
import app.selection.OpenAppSuspendLambda;
import app.session.AppDataCache;
import app.workflow.AppUtils;
import app.workflow.ImageUtils;

import com.bumptech.glide.Glide;
import com.caltedor.android.R;
import com.caltedor.android.model.App;
import com.caltedor.android.model.Client;
import com.caltedor.android.model.UISchema;
import com.caltedor.android.view.apploader.AppSelectionActivity;
import com.caltedor.android.view.main.MainActivity;
import com.caltedor.android.view.main.fragments.AppSelectionFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.BuildersKt;

/**
 * One observer class serves several LiveData streams; kind picks the handler, and obj must have
 * the type that handler casts to.
 */
public final class AppSelectionObserver implements Observer {
    public final int kind;
    public final AppSelectionActivity activity;

    public AppSelectionObserver(AppSelectionActivity appSelectionActivity, int i) {
        this.kind = i;
        this.activity = appSelectionActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        // Visibility codes follow View: 0 is VISIBLE and 8 is GONE. Cases 1 and 3 start hidden and
        // switch to visible only when their condition holds.
        int i2 = 8;
        switch (i) {
            case 0:
                AppSelectionActivity appSelectionActivity = this.activity;
                AppListState appListState = (AppListState) obj;
                // A null state leaves the drawer header as it is.
                if (appListState != null) {
                    ((AppCompatTextView) appSelectionActivity.findViewById(R.id.navUserNameTv)).setText(appListState.userName);
                    ((AppCompatTextView) appSelectionActivity.findViewById(R.id.textViewEmail)).setText(appListState.email);
                    ((AppCompatTextView) appSelectionActivity.findViewById(R.id.textViewRole)).setVisibility(8);
                    ((AppCompatTextView) appSelectionActivity.findViewById(R.id.textViewClient)).setText(appListState.clientName);
                    // The initials avatar is built first because it is also the Glide
                    // placeholder/error image, so a failed photo load still shows initials.
                    AvatarDrawable makeInitialsAvatar = ImageUtils.makeInitialsAvatar(appSelectionActivity, appListState.userName, r2.b_2.b(appSelectionActivity, R.color.colorPrimary), r2.b_2.b(appSelectionActivity, R.color.white), 2);
                    // A blank or missing photo URL skips Glide and shows the initials directly.
                    if (!AppUtils.isBlank(appListState.avatarUrl)) {
                        Glide.with((ImageView) appSelectionActivity.findViewById(R.id.navUserIv)).load(Uri.parse(appListState.avatarUrl))
                                .apply(new a7.f_2().f(k6.e_2.a).o(makeInitialsAvatar))
                                .into((ImageView) appSelectionActivity.findViewById(R.id.navUserIv));
                        return;
                    }
                    ((ImageView) appSelectionActivity.findViewById(R.id.navUserIv)).setImageDrawable(makeInitialsAvatar);
                    return;
                }
                return;
            case 1:
                AppSelectionActivity appSelectionActivity2 = this.activity;
                // Unboxed without a null check, so a null value throws here.
                Boolean show = (Boolean) obj;
                LinearLayout linearLayout = (LinearLayout) appSelectionActivity2.findViewById(R.id.navSchedule);
                if (!show.booleanValue()) {
                    i2 = 8;
                } else {
                    appSelectionActivity2.getViewModel();
                    // The schedule entry is shown only when a root schema of the current app has child schemas
                    AppDataCache appDataCache = AppDataCache.INSTANCE;
                    boolean hasSchedule;
                    // With no active session the schedule entry stays hidden, whatever show says.
                    if (!appDataCache.isScheduledEnabled(null)) {
                        hasSchedule = false;
                    } else {
                        Client currentClient = AppDataCache.INSTANCE.getCurrentClient();
                        // No client maps to id 0 and no app to an empty id; that key then just
                        // finds no schemas.
                        long clientId = currentClient == null ? 0L : currentClient.getId();
                        App currentApp = AppDataCache.INSTANCE.getCurrentApp();
                        String appId;
                        if (currentApp == null || (appId = currentApp.getId()) == null) {
                            appId = "";
                        }
                        AppDataCache.AppIdentification schemaKey = new AppDataCache.AppIdentification(clientId, appId);
                        ArrayList scheduleSchemas = new ArrayList<>();
                        Map schemas = (HashMap) appDataCache.getUiSchemaMap().get(schemaKey);
                        if (schemas != null) {
                            ArrayList results = new ArrayList<>(schemas.size());
                            for (Map.Entry entry : (Set<Map.Entry>) schemas.entrySet()) {
                                UISchema schema = (UISchema) entry.getValue();
                                Collection parentSchemas = schema.getParentSchemas();
                                // Only schemas without parents count as roots; child ids that do
                                // not resolve in the same app's map are skipped.
                                if (parentSchemas == null || parentSchemas.isEmpty()) {
                                    ArrayList<String> childSchemas = schema.getChildSchemas();
                                    if (childSchemas != null && !childSchemas.isEmpty()) {
                                        for (String childId : childSchemas) {
                                            HashMap<String, UISchema> appSchemas = (HashMap) AppDataCache.INSTANCE.getUiSchemaMap().get(schemaKey);
                                            UISchema childSchema;
                                            if (appSchemas == null) {
                                                childSchema = null;
                                            } else {
                                                childSchema = appSchemas.get(childId);
                                            }
                                            if (childSchema != null) {
                                                scheduleSchemas.add(childSchema);
                                            }
                                        }
                                    }
                                }
                                // The results list is filled but never read; it has no effect on
                                // visibility.
                                results.add(kotlin.Unit.INSTANCE);
                            }
                        }
                        hasSchedule = !scheduleSchemas.isEmpty();
                    }
                    if (hasSchedule) {
                        i2 = 0;
                    } else {
                        i2 = 8;
                    }
                }
                // Schedule needs both show and a resolvable child schema; the other entries follow
                // show alone, company info is always shown, and change-client, settings and
                // dashboard are always hidden here.
                linearLayout.setVisibility(i2);
                ((LinearLayout) appSelectionActivity2.findViewById(R.id.navConsole)).setVisibility(show.booleanValue() ? 0 : 8);
                ((LinearLayout) appSelectionActivity2.findViewById(R.id.navReloadContainer)).setVisibility(show.booleanValue() ? 0 : 8);
                ((LinearLayout) appSelectionActivity2.findViewById(R.id.navRepository)).setVisibility(show.booleanValue() ? 0 : 8);
                ((LinearLayout) appSelectionActivity2.findViewById(R.id.navNotifications)).setVisibility(show.booleanValue() ? 0 : 8);
                ((LinearLayout) appSelectionActivity2.findViewById(R.id.navHistoryContainer)).setVisibility(show.booleanValue() ? 0 : 8);
                ((LinearLayout) appSelectionActivity2.findViewById(R.id.navCompanyInformation)).setVisibility(0);
                ((LinearLayout) appSelectionActivity2.findViewById(R.id.navChangeClient)).setVisibility(8);
                ((LinearLayout) appSelectionActivity2.findViewById(R.id.navSettings)).setVisibility(8);
                ((LinearLayout) appSelectionActivity2.findViewById(R.id.navDashboard)).setVisibility(8);
                return;
            case 2:
                AppSelectionActivity appSelectionActivity3 = this.activity;
                Integer num = (Integer) obj;
                // Each status code maps to one navigation or message. Null and unlisted codes,
                // including 7 and 8, fall to the generic app-issues toast.
                if (num != null && num.intValue() == 0) {
                    // Code 0 restarts this activity, and finish() drops the old instance so two
                    // copies do not stack.
                    AppSelectionActivity.Companion.start(appSelectionActivity3, "AppSelection", null, false);
                    appSelectionActivity3.finish();
                    return;
                } else if (num != null && num.intValue() == 13) {
                    AppSelectionViewModel viewModel = appSelectionActivity3.getViewModel();
                    BuildersKt.launch$default(viewModel.getScope(), null, null, new OpenAppSuspendLambda(viewModel), 3, null);
                    return;
                } else if (num != null && num.intValue() == 1) {
                    FragmentManager supportFragmentManager = appSelectionActivity3.getSupportFragmentManager();
                    FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                    AppSelectionFragment appSelectionFragment = new AppSelectionFragment();
                    // Replacing the container fragment without addToBackStack means back does not
                    // return to the earlier fragment.
                    backStackRecord.replace(R.id.container, appSelectionFragment, "_app_selection");
                    backStackRecord.commit();
                    return;
                } else if (num != null && num.intValue() == 2) {
                    FragmentManager supportFragmentManager2 = appSelectionActivity3.getSupportFragmentManager();
                    FragmentTransaction backStackRecord2 = supportFragmentManager2.beginTransaction();
                    Fragment configurationLoadFragment = new ConfigurationLoadFragment();
                    Bundle bundle = new Bundle();
                    // Codes 2 and 12 open the same fragment and differ only in the ReloadConfig
                    // flag and tag: false for a first load, true for a reload.
                    bundle.putBoolean("ReloadConfig", false);
                    configurationLoadFragment.setArguments(bundle);
                    backStackRecord2.replace(R.id.container, configurationLoadFragment, "_config_load");
                    backStackRecord2.commit();
                    return;
                } else if (num != null && num.intValue() == 12) {
                    FragmentManager supportFragmentManager3 = appSelectionActivity3.getSupportFragmentManager();
                    FragmentTransaction backStackRecord3 = supportFragmentManager3.beginTransaction();
                    Fragment configurationLoadFragment2 = new ConfigurationLoadFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("ReloadConfig", true);
                    configurationLoadFragment2.setArguments(bundle2);
                    backStackRecord3.replace(R.id.container, configurationLoadFragment2, "_config_reload");
                    backStackRecord3.commit();
                    return;
                } else if (num != null && num.intValue() == 3) {
                    // Codes 3 to 6 all go to MainActivity and close this screen.
                    appSelectionActivity3.startActivity(new Intent(appSelectionActivity3, MainActivity.class));
                    appSelectionActivity3.finish();
                    return;
                } else if (num != null && num.intValue() == 4) {
                    appSelectionActivity3.startActivity(new Intent(appSelectionActivity3, MainActivity.class));
                    appSelectionActivity3.finish();
                    return;
                } else if (num != null && num.intValue() == 5) {
                    appSelectionActivity3.startActivity(new Intent(appSelectionActivity3, MainActivity.class));
                    appSelectionActivity3.finish();
                    return;
                } else if (num != null && num.intValue() == 6) {
                    appSelectionActivity3.startActivity(new Intent(appSelectionActivity3, MainActivity.class));
                    appSelectionActivity3.finish();
                    return;
                } else if (num != null && num.intValue() == 10) {
                    // A failed config load shows a toast and then logs out.
                    Toast.makeText(appSelectionActivity3, appSelectionActivity3.getString(R.string.could_not_load_config), 0).show();
                    AppSelectionViewModel viewModel2 = appSelectionActivity3.getViewModel();
                    BuildersKt.launch$default(viewModel2.getScope(), null, null, (scope, continuation) -> LogoutContinuationKt.logout(viewModel2, continuation), 3, null);
                    return;
                } else if (num != null && num.intValue() == 11) {
                    Toast.makeText(appSelectionActivity3, appSelectionActivity3.getString(R.string.no_app_found), 0).show();
                    return;
                } else if (num != null && num.intValue() == 9) {
                    Toast.makeText(appSelectionActivity3, R.string.local_error_warning, 0).show();
                    return;
                } else {
                    Toast.makeText(appSelectionActivity3, appSelectionActivity3.getString(R.string.app_has_issues_report), 0).show();
                    return;
                }
            case 3:
                AppSelectionActivity appSelectionActivity4 = this.activity;
                Boolean bool2 = (Boolean) obj;
                LinearLayout linearLayout2 = (LinearLayout) appSelectionActivity4.findViewById(R.id.navChangeClient);
                // Visible only when the value is true; a null value throws on unboxing.
                if (bool2.booleanValue()) {
                    i2 = 0;
                }
                linearLayout2.setVisibility(i2);
                return;
            case 4:
                FragmentActivity fragmentActivity = this.activity;
                Boolean bool3 = (Boolean) obj;
                // Boolean.TRUE.equals handles null, which is treated like false, so the chooser
                // opens only on an explicit true.
                if (Boolean.TRUE.equals(bool3)) {
                    DialogFragment workerComponent = new WorkerComponent();
                    workerComponent.setCancelable(true);
                    workerComponent.show(fragmentActivity.getSupportFragmentManager(), "ClientChooserDialog");
                    return;
                }
                return;
            default:
                AppSelectionActivity appSelectionActivity5 = this.activity;
                Boolean bool4 = (Boolean) obj;
                if (bool4.booleanValue()) {
                    AlertDialog alertDialog = appSelectionActivity5.loadingDialog;
                    alertDialog.show();
                    return;
                } else {
                    AlertDialog alertDialog2 = appSelectionActivity5.loadingDialog;
                    // Dismiss only when showing, so a false value while hidden does nothing.
                    if (alertDialog2.isShowing()) {
                        AlertDialog alertDialog3 = appSelectionActivity5.loadingDialog;
                        alertDialog3.dismiss();
                    }
                    return;
                }
        }
    }
}
