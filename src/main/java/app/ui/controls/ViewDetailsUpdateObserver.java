/*
 * One observer class covers seven details-screen updates, chosen by the constructor's type code.
 * They are: an API result shown as detach success or delete failure, schedule-button visibility, a
 * refresh trigger, the subtitle, the record title with a parent-record broadcast, menu option
 * visibility, and a request to remove login access. Each case casts the emitted value to the type
 * it expects, so the observer must be attached to LiveData of the matching kind.
 */
package app.ui.controls;

import android.content.Intent;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.caltedor.android.R;
import com.caltedor.android.custom.CompositeAnimationView;
import com.caltedor.android.model.ApiResponse;
import com.caltedor.android.view.details.ViewDetailsActivity;

import app.details.ActivationStatus;
import app.details.DetailsMenuOptionData;
import app.details.viewmodel.DetailsViewModel;
import app.details.viewmodel.RemoveLoginAccessContinuationKt;
import app.session.AppDataCache;
import app.ui.util.AppExtensionsKt;
import com.caltedor.android.custom.paging.PagingItem;
import search.ParentRecordInfo;
import app.filter.FilterRepository;
import app.util.ResourceUtils;

import java.util.Objects;

public final class ViewDetailsUpdateObserver implements Observer {
    public ViewDetailsUpdateObserver(ViewDetailsActivity activity, int viewType) {
        this.type = viewType;
        switch (viewType) {
            default:
                this.activity = activity;
        }
    }

    /**
     * Codes 0 to 5 select the cases below; any other value is the remove-login-access case.
     */
    public final int type;
    public final ViewDetailsActivity activity;

    @Override
    public final void onChanged(Object o) {
        ApiResponse resp;
        DetailsMenuOptionData options;
        switch (type) {
            case 0: {
                ViewDetailsActivity host = activity;
                resp = (ApiResponse) o;
                ViewDetailsActivity. Companion companion= ViewDetailsActivity.Companion;
                // Failure codes map to warnings: -1 network, -2 server, -17 authentication, and
                // any other code local. Each failure shows the same failed-to-delete message with
                // its warning.
                if (resp.getSuccess()) {
                    String successMsg = host.getString(R.string.detach_user_success);
                    CompositeAnimationView statusView = host.findViewById(R.id.statusView);
                    // Success goes to the status view with a SaveCompleteListener built from the
                    // host and message, while failures use showStatusWithDismiss.
                    statusView.showState(1, successMsg, new SaveCompleteListener(host, successMsg), null);
                } else if (resp .getResponseCode() == -1) {
                    String error = host.getString(R.string.failed_to_delete);
                    String warning = host.getString(R.string.network_error_warning);
                    host.showStatusWithDismiss(error, warning);
                } else if (resp.getResponseCode() == -2) {
                    String error = host.getString(R.string.failed_to_delete);
                    String warning = host.getString(R.string.server_side_error_warning);
                    host.showStatusWithDismiss(error, warning);
                } else if (resp.getResponseCode() == -17) {
                    String error = host.getString(R.string.failed_to_delete);
                    String warning = host.getString(R.string.authentication_warning);
                    host.showStatusWithDismiss(error, warning);
                } else {
                    String error = host.getString(R.string.failed_to_delete);
                    String warning = host.getString(R.string.local_error_warning);
                    host.showStatusWithDismiss(error, warning);
                }
                break;
            } case 1: {
                AppCompatActivity host = activity;
                Boolean canSchedule = (Boolean) o;
                ViewDetailsActivity. Companion companion= ViewDetailsActivity.Companion;
                AppCompatImageView scheduleNor = (AppCompatImageView)host.findViewById(R.id.navSchedule);
                // 0 shows and 8 (View.GONE) hides the schedule button; a null Boolean fails on
                // unboxing.
                scheduleNor.setVisibility(!canSchedule.booleanValue() ? 8 : 0);
                break;
            } case 2: {
                ViewDetailsActivity host = activity;
                Boolean value = (Boolean) o;
                ViewDetailsActivity. Companion companion2= ViewDetailsActivity.Companion;
                // The emitted Boolean is ignored; any emission, true or false, triggers a new
                // details search.
                host.getViewModel().searchForDetails();
                break;
            }
            case 3: {
                AppCompatActivity host = activity;
                String subTitle = (String) o;
                ViewDetailsActivity.Companion companion3= ViewDetailsActivity.Companion;
                ((AppCompatTextView)host.findViewById(R.id.subTitleText)).setText(subTitle);
                break;
            }
            case 4: {
                ViewDetailsActivity host = activity;
                PagingItem e = (PagingItem) o;
                ViewDetailsActivity.Companion companion4= ViewDetailsActivity.Companion;
                String displayName = AppExtensionsKt.displayName(e, host);
                // A missing display name becomes an empty title, and that same empty value goes
                // into the broadcast.
                if (displayName == null) {
                    displayName = "";
                }
                ((AppCompatTextView)host.findViewById(R.id.titleText)).setText(displayName);
                String itemId = AppExtensionsKt.getRecordId(e);
                // Record id and type id must be non-null; requireNonNull throws
                // NullPointerException before any broadcast is sent.
                Objects.requireNonNull(itemId);
                String itemTypeId = AppExtensionsKt.getTypeId(e);
                Objects.requireNonNull(itemTypeId);
                String displayImage = AppExtensionsKt.getEntityProfilePicture(e);
                FilterRepository broadcastManager = host.broadcastManager;
                // tell listeners that the parent record shown here has changed
                Intent intent = new Intent("ParentRecordUpdated");
                // The broadcast carries the whole paging item alongside its extracted id, type,
                // name and picture.
                intent.putExtra("data", new ParentRecordInfo(itemId, itemTypeId, displayName, displayImage, e));
                broadcastManager.sendBroadcast(intent);
                break;
            }
            case 5: {
                ViewDetailsActivity host = activity;
                options = (DetailsMenuOptionData) o;
                // For each menu row, visibility 0 shows and 8 hides it; check-out is always hidden
                // in this case, whatever the options say.
                ViewDetailsActivity. Companion companion5= ViewDetailsActivity.Companion;
                ((LinearLayout)host.findViewById(R.id.mnEdit)).setVisibility(options.getEditable() ? 0 : 8);
                ((LinearLayout)host.findViewById(R.id.mnDelete)).setVisibility(options.getDelete() ? 0 : 8);
                ((LinearLayout)host.findViewById(R.id.mnAddReminder)).setVisibility(options.getHasScheduleActionData() ? 0 : 8);
                ((LinearLayout)host.findViewById(R.id.mnCheckOut)).setVisibility(8);
                ((LinearLayout)host.findViewById(R.id.mnUpdateDp)).setVisibility(options.getUpdatePicture() ? 0 : 8);
                LinearLayout biometricMenu = host.findViewById(R.id.mnUpdateBiometric);
                // The biometric row stays hidden unless updateBiometric is set. Its icon is then
                // the face scanner when the cached module name is FACE, and the fingerprint for
                // any other name.
                int biomMenuVisible = 8;
                if (options.getUpdateBiometric()) {
                    if (Objects.equals(AppDataCache.INSTANCE.getBiometricModuleName(), "FACE")) {
                        ((AppCompatImageView)host.findViewById(R.id.ivBiometric)).setImageResource(R.drawable.icon_facescanner);
                    } else {
                        ((AppCompatImageView)host.findViewById(R.id.ivBiometric)).setImageResource(R.drawable.icon_fingerprint);
                    }

                    biomMenuVisible = 0;
                }

                biometricMenu.setVisibility(biomMenuVisible);
                ActivationStatus status = options.getActivationActionStatus();
                // A null status hides the status row. Unavailable offers Activate with a tick in
                // the active color, and Available offers Deactivate with a cancel icon in the
                // inactive color. Any other non-null status shows the row without changing its
                // text or icon.
                if (status != null) {
                    ((LinearLayout)host.findViewById(R.id.mnUpdateStatus)).setVisibility(0);
                    if (Objects.equals(status, ActivationStatus.Unavailable.INSTANCE)) {
                        ((AppCompatTextView)host.findViewById(R.id.tvStatusAction)).setText(host.getString(R.string.activate));
                        ((AppCompatImageView)host.findViewById(R.id.ivStatus)).setImageResource(R.drawable.success_vector_tick);
                        int color=ResourceUtils.getColor(host.getResources(),R.color.active_pivot_queue,null);
                        ((AppCompatImageView)host.findViewById(R.id.ivStatus)).setColorFilter(color);
                    } else if (Objects.equals(status, ActivationStatus.Available.INSTANCE)) {
                        ((AppCompatTextView)host.findViewById(R.id.tvStatusAction)).setText(host.getString(R.string.deactivate));
                        ((AppCompatImageView)host.findViewById(R.id.ivStatus)).setImageResource(R.drawable.ic_cancel);
                        int color=ResourceUtils.getColor(host.getResources(),R.color.inactive_pivot_queue,null);
                        ((AppCompatImageView)host.findViewById(R.id.ivStatus)).setColorFilter(color);
                    }
                } else {
                    ((LinearLayout)host.findViewById(R.id.mnUpdateStatus)).setVisibility(8);
                }
                ((AppCompatImageView)host.findViewById(R.id.navMore)).setVisibility(!options.getHasAnyAction() ? 8 : 0);
                break;
            }
            default: {
                ViewDetailsActivity host = activity;
                String id = (String) o;
                ViewDetailsActivity. Companion companion6= ViewDetailsActivity.Companion;
                // The loading status is shown before the removal is issued for the emitted id.
                host.showLoadingStatus();
                DetailsViewModel viewModel = host.getViewModel();
                RemoveLoginAccessContinuationKt.removeLoginAccess(viewModel, id);
            }
        }

    }

}
