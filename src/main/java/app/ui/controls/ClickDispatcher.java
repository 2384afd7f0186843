/*
 * Routes clicks from many screens to one action, chosen by an integer kind that each constructor
 * fixes together with its target. onClick switches on kind and casts the stored target back to the
 * type that constructor accepted. It then runs that screen's action: back navigation for several
 * activities, dismissing dialogs and sheets, toggling expandable sections, refreshing or reloading
 * lists, or launching coroutine work on a view model's scope. Kind and target are final and set
 * together, so a listener stays bound to one target for its lifetime. Kind 29 has no case of its
 * own and is served by the default branch.
 */
package app.ui.controls;

import android.app.AlertDialog;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.lifecycle.MutableLiveData;

import com.caltedor.android.R;
import com.caltedor.android.model.Schedule;
import com.caltedor.android.model.ScheduleEvent;
import com.caltedor.android.model.User;
import com.caltedor.android.view.details.AuditLogActivity;
import com.caltedor.android.view.formview.FormViewActivity;
import com.caltedor.android.view.launch.SplashActivity;
import com.caltedor.android.view.layoutmap.ViewPlaceMarkerActivity;
import com.caltedor.android.view.main.OptionMenuActivity;
import com.caltedor.android.view.marketplace.AppMarketPlaceActivity;
import com.caltedor.android.view.marketplace.ReviewListActivity;
import com.caltedor.android.view.schedules.ScheduleListActivity;
import com.caltedor.android.view.search.SearchActivity;
import com.caltedor.android.view.settings.SettingsActivity;
import com.caltedor.android.view.urlSettings.UrlSettingsActivity;
import com.caltedor.android.view.whiteboard.WhiteboardActivity;

import app.base.ItemClickListener;

import syrevex.github.io.ananas.editimage.EditImageActivity;

import app.details.ui.ChildSectionViewHolder;
import app.details.ui.ChildSectionHolder;
import app.details.ui.DetailsViewHolder;

import app.formview.FormEditFragment;
import app.formview.FormViewListFragment;
import app.formview.FormViewViewModel;

import app.ui.state.ContentItem;
import app.util.ActivityWindowHelper;
import app.adapters.DetailsListener;
import model.BaseModel;

import app.cloud.files.AuditLogTabFragment;
import app.session.AppDataCache;
import app.schedule.listeners.ScheduleSettingsViewModel;
import app.schedule.listeners.ScheduleMarkInCompleteCoroutineKt;
import app.fielddesc.dialog.ScheduleDetailDialog;
import app.event.SingleEvent;
import launch.viewmodel.SplashViewModel;
import login.LoginBottomSheet;
import app.login.DataCenterDialog;
import app.marketplace2.CategoryAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.selsario.SelsaRioAdapter;
import settings.style.StyleSelectionAdapter;
import language.LanguageSelectionViewHolder;
import colorpicker.ColorPickerDialog;
import app.dispatch.CallbackDispatcher;
import widget.MenuTreeWork;
import widget.RefreshableFragment;
import paint.PaintFragment;
import urlsettings.AddUrlSettingsFragment;
import urlsettings.UrlSettingsListFragment;
import app.urlsettings.viewmodel.AddUrlSettingsContinuationKt;
import app.urlsettings.viewmodel.UrlSettingsViewModel;
import template.TemplateListFragment2;
import marketplace.viewmodel.AppMarketPlaceViewModel;

/**
 * Shared click listener for many screens; {@code kind} selects which target and action is used.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Each constructor sets a distinct value from 0 to 30, and the matching case in onClick casts
     * target to the type that constructor took.
     */
    public final int  kind;
    public final Object  target;

    /**
     * The number set here is what onClick's switch matches on, so renumbering a constructor means
     * moving the matching case with it.
     */
    public ClickDispatcher(LoginBottomSheet t) {
        this.kind = 9; 
        this.target = t;
    }
    public ClickDispatcher(AlertDialog t) {
        this.kind = 25; 
        this.target = t;
    }
    public ClickDispatcher(DataCenterDialog t) {
        this.kind = 30;
        this.target = t;
    }
    /**
     * A bare View is expected to contain a spinnerStyle child, because its click is forwarded to
     * that spinner.
     */
    public ClickDispatcher(View t) {
        this.kind = 21; 
        this.target = t;
    }
    public ClickDispatcher(AuditLogActivity t) {
        this.kind = 0; 
        this.target = t;
    }
    public ClickDispatcher(FormViewActivity t) {
        this.kind = 5; 
        this.target = t;
    }
    public ClickDispatcher(SplashActivity t) {
        this.kind = 7; 
        this.target = t;
    }
    public ClickDispatcher(ViewPlaceMarkerActivity t) {
        this.kind = 8; 
        this.target = t;
    }
    public ClickDispatcher(OptionMenuActivity t) {
        this.kind = 10; 
        this.target = t;
    }
    public ClickDispatcher(AppMarketPlaceActivity t) {
        this.kind = 11; 
        this.target = t;
    }
    public ClickDispatcher(ReviewListActivity t) {
        this.kind = 12; 
        this.target = t;
    }
    public ClickDispatcher(ScheduleListActivity t) {
        this.kind = 15; 
        this.target = t;
    }
    public ClickDispatcher(SearchActivity t) {
        this.kind = 17; 
        this.target = t;
    }
    public ClickDispatcher(SettingsActivity t) {
        this.kind = 18; 
        this.target = t;
    }
    public ClickDispatcher(UrlSettingsActivity t) {
        this.kind = 22; 
        this.target = t;
    }
    public ClickDispatcher(EditImageActivity t) {
        this.kind = 26; 
        this.target = t;
    }
    public ClickDispatcher(ChildSectionViewHolder t) {
        this.kind = 1; 
        this.target = t;
    }
    public ClickDispatcher(ChildSectionHolder t) {
        this.kind = 2; 
        this.target = t;
    }
    public ClickDispatcher(DetailsViewHolder t) {
        this.kind = 3; 
        this.target = t;
    }
    public ClickDispatcher(AddUrlSettingsFragment t) {
        this.kind = 23; 
        this.target = t;
    }
    public ClickDispatcher(UrlSettingsListFragment t) {
        this.kind = 24; 
        this.target = t;
    }
    public ClickDispatcher(AuditLogTabFragment t) {
        this.kind = 4; 
        this.target = t;
    }
    public ClickDispatcher(ScheduleDetailDialog t) {
        this.kind = 16; 
        this.target = t;
    }
    public ClickDispatcher(ColorPickerDialog.ColorViewHolder t) {
        this.kind = 27; 
        this.target = t;
    }
    public ClickDispatcher(FormViewListFragment t) {
        this.kind = 6; 
        this.target = t;
    }
    public ClickDispatcher(RefreshableFragment t) {
        this.kind = 28; 
        this.target = t;
    }
    public ClickDispatcher(MenuTreeWork t) {
        this.kind = 29; 
        this.target = t;
    }
    public ClickDispatcher(CategoryAdapter t) {
        this.kind = 13; 
        this.target = t;
    }
    public ClickDispatcher(TemplateListFragment2 t) {
        this.kind = 14; 
        this.target = t;
    }
    public ClickDispatcher(LanguageSelectionViewHolder t) {
        this.kind = 19; 
        this.target = t;
    }
    public ClickDispatcher(SelsaRioAdapter.SelsaRioViewHolder t) {
        this.kind = 20; 
        this.target = t;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0: {
                ComponentActivity activity = (AuditLogActivity) this.target;
                int defaultMode = AuditLogActivity.DEFAULT_MODE;
                // Going through the back dispatcher rather than finishing directly lets any
                // registered back callbacks run first; the other back-navigation kinds use the
                // same route.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                ChildSectionViewHolder holder = (ChildSectionViewHolder) this.target;
                int none = ChildSectionViewHolder.NONE;
                ContentItem.ChildTabs item = (ContentItem.ChildTabs) holder.getData();
                // A section with zero items ignores the click entirely: nothing toggles, no
                // listener is told and no load is requested.
                if (item.getItemCount() != 0L) {
                    // Visibility follows the state before the flip. An expanded section hides both
                    // the section and the see-all button (GONE), while a collapsed one shows the
                    // section and shows see-all only when hasMoreChildren reports more data.
                    if (item.isExpanded()) {
                        holder.childSection.setVisibility(8);
                        holder.seeAllButton.setVisibility(8);
                    } else {
                        holder.childSection.setVisibility(0);
                        holder.seeAllButton.setVisibility(
                                !ActivityWindowHelper.hasMoreChildren((ContentItem.ChildTabs) holder.getData()) ? 8 : 0);
                    }
                    // The flip comes after the visibility change, so the button rotation and the
                    // listener see the new state. For example, clicking a collapsed section
                    // expands it and turns the button to 90 degrees, and a second click returns it
                    // to 0.
                    boolean expanded = !item.isExpanded(); item.setExpanded(expanded);
                    holder.getExpandButton().setRotation(expanded ? 90.0F : 0.0F);
                    // The listener is optional; when present it receives the item id and the new
                    // expanded flag.
                    DetailsListener listener = holder.getListener3();
                    if (listener != null) {
                        listener.onExpandChanged(item.getId(), item.isExpanded());
                    }
                    // This runs on both expand and collapse; the holder decides what, if anything,
                    // to load.
                    holder.requestLoadMore(item);
                }
                return;
            }
            case 2: {
                ChildSectionHolder holder = (ChildSectionHolder) this.target;
                ContentItem.LinkedForms item = (ContentItem.LinkedForms) holder.getData();
                // Same toggle as kind 1 but for linked forms, with see-all depending on
                // hasMoreForms and the holder asked to update its children afterwards.
                if (item.getItemCount() != 0L) {
                    if (item.isExpanded()) {
                        holder.childSection.setVisibility(8);
                        holder.seeAllButton.setVisibility(8);
                    } else {
                        holder.childSection.setVisibility(0);
                        holder.seeAllButton.setVisibility(
                                !ActivityWindowHelper.hasMoreForms((ContentItem.LinkedForms) holder.getData()) ? 8 : 0);
                    }
                    boolean expanded = !item.isExpanded(); item.setExpanded(expanded);
                    holder.getExpandButton().setRotation(expanded ? 90.0F : 0.0F);
                    DetailsListener listener = holder.getListener3();
                    if (listener != null) {
                        listener.onExpandChanged(item.getId(), item.isExpanded());
                    }
                    holder.updateChildren(item);
                }
                return;
            }
            case 3: {
                DetailsViewHolder holder = (DetailsViewHolder) this.target;
                // Clearing focus ends editing of the value field without touching its text.
                holder.valueText.clearFocus();
                return;
            }
            case 4: {
                AuditLogTabFragment fragment = (AuditLogTabFragment) this.target;
                int defaultIndex = AuditLogTabFragment.DEFAULT_INDEX;
                fragment.reloadLogs();
                return;
            }
            case 5: {
                ComponentActivity activity = (FormViewActivity) this.target;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 6: {
                FormViewListFragment fragment = (FormViewListFragment) this.target;
                int noValue = FormViewListFragment.NO_VALUE;
                FormViewViewModel viewModel = fragment.getViewModel();
                // A NewFormKey built from the client id, app id and current form id is posted,
                // wrapped in a SingleEvent, into the LiveData returned by getDeleteRequest.
                // setValue is permitted here because click callbacks run on the main thread.
                MutableLiveData navigationEvent = viewModel.getDeleteRequest();
                long clientId = viewModel.getClientId();
                String appId = viewModel.getAppID();
                Object value = viewModel.getFormId().getValue();
                // The form id is the LiveData's current value, which is null if nothing has been
                // set yet.
                String formId = (String) value;
                FormEditFragment.FormKey.NewFormKey event = new FormEditFragment.FormKey.NewFormKey(clientId, appId, formId);
                navigationEvent.setValue(new SingleEvent<>(event));
                return;
            }
            case 7: {
                SplashActivity activity = (SplashActivity) this.target;
                int defaultValue = SplashActivity.DEFAULT_VALUE;
                SplashViewModel viewModel = activity.getViewModel();
                // retry is launched as a coroutine on the view model's scope with default start,
                // so the click returns at once and retry runs independently of it.
                BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.retry(continuation));
                return;
            }
            case 8: {
                ComponentActivity activity = (ViewPlaceMarkerActivity) this.target;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 9: {
                LoginBottomSheet sheet = (LoginBottomSheet) this.target;
                sheet.dismiss();
                return;
            }
            case 10: {
                ComponentActivity activity = (OptionMenuActivity) this.target;
                int defaultValue = OptionMenuActivity.DEFAULT_VALUE;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 11: {
                ComponentActivity activity = (AppMarketPlaceActivity) this.target;
                int defaultPosition = AppMarketPlaceActivity.DEFAULT_POSITION;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 12: {
                ComponentActivity activity = (ReviewListActivity) this.target;
                int defaultPosition = ReviewListActivity.DEFAULT_POSITION;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 13: {
                CategoryAdapter adapter = (CategoryAdapter) this.target;
                // Each click inverts the current state, so two clicks restore the original.
                boolean expanded = !adapter.isExpanded();
                // The negated current state is written through the expanded delegate.
                adapter.setExpanded(expanded);
                return;
            }
            case 14: {
                TemplateListFragment2 fragment = (TemplateListFragment2) this.target;
                AppMarketPlaceViewModel viewModel = fragment.viewModel;
                // Asks the view model to fetch templates again for the fragment's clientId.
                viewModel.fetchMyTemplates(fragment.clientId);
                return;
            }
            case 15: {
                ComponentActivity activity = (ScheduleListActivity) this.target;
                int defaultValue = ScheduleListActivity.DEFAULT_VALUE;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 16: {
                ScheduleDetailDialog dialog = (ScheduleDetailDialog) this.target;
                ScheduleDetailDialog.Companion companion = ScheduleDetailDialog.Companion;
                ScheduleEvent event = dialog.scheduleEvent;
                // An event with status 0 is set to status 1, stamped with the current user's id
                // and saved through markInComplete in a coroutine. With no event, or with any
                // other status, the schedule is shown again instead.
                if (event != null && event.getStatus() == 0) {
                    ScheduleEvent scheduleEvent = dialog.scheduleEvent;
                    scheduleEvent.setStatus(1);
                    AppDataCache cache = AppDataCache.INSTANCE;
                    // When no user is cached, createdBy is set to null rather than left unchanged.
                    User currentUser = AppDataCache.currentUser;
                    scheduleEvent.setCreatedBy(currentUser == null ? null : currentUser.getId());
                    ScheduleSettingsViewModel viewModel = dialog.viewModel;
                    // The event is changed before the launch, so the coroutine sees status 1 and
                    // the new creator.
                    BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> ScheduleMarkInCompleteCoroutineKt.markInComplete(viewModel, scheduleEvent, continuation));
                } else {
                    // This path covers both a missing event and an event whose status is not 0.
                    Schedule schedule = dialog.schedule;
                    dialog.showSchedule(schedule, null);
                }
                return;
            }
            case 17: {
                ComponentActivity activity = (SearchActivity) this.target;
                SearchActivity.Companion companion = SearchActivity.Companion;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 18: {
                ComponentActivity activity = (SettingsActivity) this.target;
                int defaultCode = SettingsActivity.DEFAULT_CODE;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 19: {
                LanguageSelectionViewHolder holder = (LanguageSelectionViewHolder) this.target;
                ItemClickListener listener = holder.listener;
                if (listener != null) {
                    // The adapter position read at click time can be RecyclerView's NO_POSITION
                    // (-1) if the item was removed. It is passed alongside the position stored on
                    // the holder, the constants 37 and -1 and the bound data, and a holder with no
                    // listener ignores the click.
                    int itemPosition = holder.getBindingAdapterPosition();
                    int position = holder.position;
                    BaseModel data = holder.data;
                    listener.onItemClick(view, itemPosition, position, 37, data, -1);
                }
                return;
            }
            case 20: {
                SelsaRioAdapter.SelsaRioViewHolder holder = (SelsaRioAdapter.SelsaRioViewHolder) this.target;
                holder.onItemClicked(view);
                return;
            }
            case 21: {
                // Forwarding to the spinner makes a tap anywhere on the row act as a tap on the
                // spinner itself.
                View itemView = (View) this.target;
                int viewType = StyleSelectionAdapter.viewType;
                ((AppCompatSpinner) itemView.findViewById(R.id.spinnerStyle)).performClick();
                return;
            }
            case 22: {
                ComponentActivity activity = (UrlSettingsActivity) this.target;
                int defaultFlag = UrlSettingsActivity.DEFAULT_FLAG;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 23: {
                AddUrlSettingsFragment fragment = (AddUrlSettingsFragment) this.target;
                int defaultFlag = AddUrlSettingsFragment.defaultFlag;
                UrlSettingsViewModel viewModel = fragment.viewModel;
                // Both fields are read at click time from the fragment's current view, one lookup
                // each.
                View nameRoot = fragment.getView();
                String name = String.valueOf(((AppCompatEditText) (nameRoot == null ? null
                        : nameRoot.findViewById(R.id.nameEditText))).getText());
                View urlRoot = fragment.getView();
                String url = String.valueOf(((AppCompatEditText) (urlRoot == null ? null
                        : urlRoot.findViewById(R.id.authUrlEditText))).getText());
                // Name and url are captured as plain strings before launch, so edits made while
                // the coroutine runs do not change what is saved.
                BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> AddUrlSettingsContinuationKt.addUrlSettings(viewModel, name, url, continuation));
                return;
            }
            case 24: {
                UrlSettingsListFragment fragment = (UrlSettingsListFragment) this.target;
                int defaultFlag = UrlSettingsListFragment.defaultFlag;
                MutableLiveData deleteResult = fragment.getViewModel().deleteResult;
                Boolean value = Boolean.TRUE;
                // Only a TRUE event is posted on deleteResult; whatever follows is left to that
                // LiveData's observers.
                deleteResult.setValue(new SingleEvent<>(value));
                return;
            }
            case 25: {
                AlertDialog dialog = (AlertDialog) this.target;
                dialog.dismiss();
                return;
            }
            case 26: {
                EditImageActivity activity = (EditImageActivity) this.target;
                boolean flag = EditImageActivity.m0;
                // Unlike the other back-navigation kinds, this calls the activity's onBackPressed
                // directly instead of going through the back dispatcher.
                activity.onBackPressed();
                return;
            }
            case 27: {
                ColorPickerDialog.ColorViewHolder holder = (ColorPickerDialog.ColorViewHolder) this.target;
                ColorPickerDialog outer = holder.dialog;
                vh.b_2 listener = outer.listener;
                // With no listener set, tapping a color does nothing.
                if (listener != null) {
                    // holder.getBindingAdapterPosition() is used as an index into colors, so it must be a valid position
                    // in that list.
                    int color = outer.colors.get(holder.getBindingAdapterPosition()).intValue();
                    // The listener is expected to be a CallbackDispatcher, whose own kind decides
                    // how the picked color is applied.
                    CallbackDispatcher dispatcher = (CallbackDispatcher) listener;
                    switch (dispatcher.kind) {
                        // Kind 23 stores the color on the dispatcher's target and recolors its
                        // text input at once.
                        case 23: {
                            rn.w_2 textDialog = (rn.w_2) dispatcher.target;
                            textDialog.color = color;
                            textDialog.textInput.setTextColor(color);
                            break;
                        }
                        default: {
                            // Any other kind dismisses the dispatcher's target and hands the color
                            // to its PaintFragment listener, which stores it and calls
                            // updateColor. Without that listener the target stays open and the
                            // color is dropped.
                            tn.a_2 choiceDialog = (tn.a_2) dispatcher.target;
                            if (choiceDialog.listener != null) {
                                choiceDialog.dismiss();
                                PaintFragment paintFragment = (PaintFragment) choiceDialog.listener;
                                paintFragment.color = color;
                                paintFragment.updateColor();
                            }
                            break;
                        }
                    }
                }
                return;
            }
            case 28: {
                RefreshableFragment fragment = (RefreshableFragment) this.target;
                fragment.refresh();
                return;
            }
            case 30: {
                DataCenterDialog dialog = (DataCenterDialog) this.target;
                int defaultType = DataCenterDialog.DEFAULT_TYPE;
                dialog.dismiss();
                return;
            }
            // Serves kind 29 and steps the MenuTreeWork flipper back to its previous child.
            default:
                ((MenuTreeWork) this.target).flipper.showPrevious();
                return;
        }
    }
}
