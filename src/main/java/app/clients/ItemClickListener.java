/*
 * Serves as one View.OnClickListener type for many list rows, chips, dialogs and adapters. Each
 * constructor stores a fixed kind number with two objects, and onClick switches on that kind,
 * casts the objects back and runs the matching action. Most row kinds pass the click to the
 * holder's app.base.ItemClickListener with positions, an integer code and the bound data. The
 * chip, week, color and reminder kinds edit adapter data in place and notify the adapter, and the
 * rest call Kotlin callbacks, reload a grid, ignore rapid file taps or remove a view.
 */
package app.clients;

import android.os.SystemClock;
import android.view.View;

import app.adapters2.ColorAdapter;
import app.adapters2.ReminderAdapter;
import app.adapters2.WeekAdapter;
import app.appgrid.AppGridAdapter;
import app.appgrid.AppGridListener;
import app.entity.SchemaViewData;
import app.entity.viewholder.EntityViewHolder;
import app.entity.viewholder.EntityViewHolder2;
import app.fielddesc.dialog.FilterScheduleDialogFragment;
import app.listitems.ImageViewHolder;
import review.ReviewViewHolder;
import app.marketplace2.CategoryAdapter;
import app.notification.listeners.NotificationAdapter;
import app.templates.holder.TemplateCardHolder;
import app.templates.holder.TemplateListHolder;
import app.ui.util.AppExtensionsKt;

import app.marketplace.template.AppTemplateViewHolder;
import app.marketplace.template.AppTemplateListViewHolder;

import com.caltedor.android.model.App;
import com.caltedor.android.model.ClientViewModel;
import com.caltedor.android.model.FilterRoleData;
import com.caltedor.android.model.FilterSchemaData;
import com.caltedor.android.model.FilterUserData;
import com.caltedor.android.model.NotificationModel;
import com.caltedor.android.model.UISchema;
import com.caltedor.android.model.WeekData;
import com.caltedor.android.model.marketplace.AppTemplate;
import com.caltedor.android.model.marketplace.CategoryContainer;
import com.caltedor.android.model.marketplace.MyTemplate;
import com.caltedor.android.model.marketplace.Review;
import com.caltedor.android.model.marketplace.ScreenShot;
import com.caltedor.android.model.FoursquareVenue;

import filepicker.FileAdapter;
import filepicker.FileClickListener;

import kotlin.jvm.functions.Function1;

import app.listitem.ListItem;
import itemlist.ListItemAdapter;

import java.util.Objects;

import review.ReviewCardViewHolder;
import review.ReviewListViewHolder;

import kotlin.jvm.internal.Intrinsics;

import viewlist.ViewListController;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Second object the action uses: the bound data item for most row kinds, the adapter or holder
     * for the in-place edit kinds, a string for kinds 20 and 22, and the view to remove for the
     * default kind.
     */
    public final Object argument;
    /**
     * Chooses the branch of onClick and never changes after construction. Each constructor sets a
     * fixed value from 0 to 26. Value 26, like any value without its own case, runs the default
     * branch.
     */
    public final int kind;
    /**
     * First object the action uses, usually the holder or adapter that made the listener. For
     * kinds 11, 19 and 21 it is the data item, and the holder is the argument instead.
     */
    public final Object owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Client row. With no listener on the holder the click is dropped. Otherwise the
            // listener gets the clicked view, the holder's current binding adapter position, its
            // own stored position field, the code 28, the client and -1. Kinds 3 to 10 and 12
            // follow this same shape with their own code and data.
            case 0:
                ClientAdapter.ClientViewHolder clientViewHolder = (ClientAdapter.ClientViewHolder) this.owner;
                ClientViewModel clientViewModel = (ClientViewModel) this.argument;
                Intrinsics.checkNotNullParameter(clientViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(clientViewModel, "$client");
                app.base.ItemClickListener itemClickListener = clientViewHolder.listener;
                if (itemClickListener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    itemClickListener.onItemClick(view, clientViewHolder.getBindingAdapterPosition(), clientViewHolder.position, 28, clientViewModel, -1);
                    return;
                }
                return;
            case 1:
                AppGridAdapter appGridAdapter = (AppGridAdapter) this.owner;
                AppGridAdapter.AppViewHolder appViewHolder = (AppGridAdapter.AppViewHolder) this.argument;
                Intrinsics.checkNotNullParameter(appGridAdapter, "this$0");
                Intrinsics.checkNotNullParameter(appViewHolder, "this$1");
                // The grid listener is taken before the app is checked, and the click is reported
                // through onAppLongPress.
                AppGridListener appGridListener = appGridAdapter.getListener();
                App app = appViewHolder.app;
                // If the holder's app was never set, Kotlin's uninitialized-property exception
                // naming "data" is thrown, so null never reaches the listener.
                if (app != null) {
                    appGridListener.onAppLongPress(app);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
            case 2:
                AppGridAdapter.EmptyViewHolder emptyViewHolder = (AppGridAdapter.EmptyViewHolder) this.owner;
                AppGridAdapter appGridAdapter2 = (AppGridAdapter) this.argument;
                Intrinsics.checkNotNullParameter(emptyViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(appGridAdapter2, "this$1");
                // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the empty message is swapped
                // for the loader before onRefresh is asked to reload.
                emptyViewHolder.emptyContainer.setVisibility(8);
                emptyViewHolder.loaderView.setVisibility(0);
                appGridAdapter2.getListener().onRefresh();
                return;
            case 3:
                // ReviewViewHolder row: forwards the Review with code 44, the same code kinds 7
                // and 8 use.
                ReviewViewHolder reviewViewHolder = (ReviewViewHolder) this.owner;
                Review review = (Review) this.argument;
                int i3 = ReviewViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(reviewViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(review, "$review");
                app.base.ItemClickListener itemClickListener2 = reviewViewHolder.listener;
                if (itemClickListener2 != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    itemClickListener2.onItemClick(view, reviewViewHolder.getBindingAdapterPosition(), reviewViewHolder.position, 44, review, -1);
                    return;
                }
                return;
            case 4:
                // Screenshot row: forwards the ScreenShot with code 43. A holder without a
                // listener ignores the click.
                ImageViewHolder imageViewHolder = (ImageViewHolder) this.owner;
                ScreenShot screenShot = (ScreenShot) this.argument;
                int i4 = ImageViewHolder.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(imageViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(screenShot, "$screenShot");
                app.base.ItemClickListener itemClickListener3 = imageViewHolder.listener;
                if (itemClickListener3 != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    itemClickListener3.onItemClick(view, imageViewHolder.getBindingAdapterPosition(), imageViewHolder.position, 43, screenShot, -1);
                    return;
                }
                return;
            case 5:
                // Card template holder. It shares code 40 and MyTemplate data with the list holder
                // of kind 6, so a receiving listener cannot tell the two layouts apart by code
                // alone.
                TemplateCardHolder templateCardHolder = (TemplateCardHolder) this.owner;
                MyTemplate myTemplate = (MyTemplate) this.argument;
                int i5 = TemplateCardHolder.defaultType;
                Intrinsics.checkNotNullParameter(templateCardHolder, "this$0");
                Intrinsics.checkNotNullParameter(myTemplate, "$myTemplate");
                app.base.ItemClickListener itemClickListener4 = templateCardHolder.listener;
                if (itemClickListener4 != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    itemClickListener4.onItemClick(view, templateCardHolder.getBindingAdapterPosition(), templateCardHolder.position, 40, myTemplate, -1);
                    return;
                }
                return;
            case 6:
                TemplateListHolder templateListHolder = (TemplateListHolder) this.owner;
                MyTemplate myTemplate2 = (MyTemplate) this.argument;
                int i6 = TemplateListHolder.defaultType;
                Intrinsics.checkNotNullParameter(templateListHolder, "this$0");
                Intrinsics.checkNotNullParameter(myTemplate2, "$myTemplate");
                app.base.ItemClickListener itemClickListener5 = templateListHolder.listener;
                if (itemClickListener5 != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    itemClickListener5.onItemClick(view, templateListHolder.getBindingAdapterPosition(), templateListHolder.position, 40, myTemplate2, -1);
                    return;
                }
                return;
            case 7:
                // Card form of the Review holders. It passes code 44 and the Review exactly as
                // kind 3 does.
                ReviewCardViewHolder reviewCardViewHolder = (ReviewCardViewHolder) this.owner;
                Review review2 = (Review) this.argument;
                int i7 = ReviewCardViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(reviewCardViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(review2, "$data");
                app.base.ItemClickListener itemClickListener6 = reviewCardViewHolder.listener;
                if (itemClickListener6 != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    itemClickListener6.onItemClick(view, reviewCardViewHolder.getBindingAdapterPosition(), reviewCardViewHolder.position, 44, review2, -1);
                    return;
                }
                return;
            case 8:
                // List form of the Review holders, again with code 44.
                ReviewListViewHolder reviewListViewHolder = (ReviewListViewHolder) this.owner;
                Review review3 = (Review) this.argument;
                int i8 = ReviewListViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(reviewListViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(review3, "$data");
                app.base.ItemClickListener itemClickListener7 = reviewListViewHolder.listener;
                if (itemClickListener7 != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    itemClickListener7.onItemClick(view, reviewListViewHolder.getBindingAdapterPosition(), reviewListViewHolder.position, 44, review3, -1);
                    return;
                }
                return;
            case 9:
                // Marketplace template card. Kinds 9 and 10 both forward the AppTemplate with code
                // 39.
                AppTemplateViewHolder appTemplateCardHolder = (AppTemplateViewHolder) this.owner;
                AppTemplate appTemplate = (AppTemplate) this.argument;
                int i9 = AppTemplateViewHolder.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(appTemplateCardHolder, "this$0");
                Intrinsics.checkNotNullParameter(appTemplate, "$data");
                app.base.ItemClickListener itemClickListener8 = appTemplateCardHolder.listener;
                if (itemClickListener8 != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    itemClickListener8.onItemClick(view, appTemplateCardHolder.getBindingAdapterPosition(), appTemplateCardHolder.position, 39, appTemplate, -1);
                    return;
                }
                return;
            case 10:
                AppTemplateListViewHolder appTemplateListHolder = (AppTemplateListViewHolder) this.owner;
                AppTemplate appTemplate2 = (AppTemplate) this.argument;
                int i10 = AppTemplateListViewHolder.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(appTemplateListHolder, "this$0");
                Intrinsics.checkNotNullParameter(appTemplate2, "$data");
                app.base.ItemClickListener itemClickListener9 = appTemplateListHolder.listener;
                if (itemClickListener9 != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    itemClickListener9.onItemClick(view, appTemplateListHolder.getBindingAdapterPosition(), appTemplateListHolder.position, 39, appTemplate2, -1);
                    return;
                }
                return;
            case 11:
                // Owner and argument are swapped here: the owner is the category and the argument
                // is the holder.
                CategoryContainer categoryContainer = (CategoryContainer) this.owner;
                CategoryAdapter.CategoryViewHolder.CategoryItemHolder categoryItemHolder = (CategoryAdapter.CategoryViewHolder.CategoryItemHolder) this.argument;
                int i11 = CategoryAdapter.CategoryViewHolder.CategoryItemHolder.viewType;
                Intrinsics.checkNotNullParameter(categoryContainer, "$category");
                Intrinsics.checkNotNullParameter(categoryItemHolder, "this$0");
                // The category is marked selected before the listener runs, so the listener
                // already sees the new state; nothing here clears it. The holder's itemView is
                // passed on rather than the clicked view.
                categoryContainer.setSelected(true);
                app.base.ItemClickListener itemClickListener10 = categoryItemHolder.listener;
                if (itemClickListener10 != null) {
                    View view2 = categoryItemHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                    itemClickListener10.onItemClick(view2, categoryItemHolder.getBindingAdapterPosition(), categoryItemHolder.position, 41, categoryContainer, -1);
                    return;
                }
                return;
            case 12:
                // Notification row with code 34. Only the holder is null-checked, so the model
                // reaches the listener exactly as the constructor received it.
                NotificationAdapter.NotificationViewHolder notificationViewHolder = (NotificationAdapter.NotificationViewHolder) this.owner;
                NotificationModel notificationModel = (NotificationModel) this.argument;
                int i12 = NotificationAdapter.NotificationViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(notificationViewHolder, "this$0");
                app.base.ItemClickListener itemClickListener11 = notificationViewHolder.listener;
                if (itemClickListener11 != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    itemClickListener11.onItemClick(view, notificationViewHolder.getBindingAdapterPosition(), notificationViewHolder.position, 34, notificationModel, -1);
                    return;
                }
                return;
            case 13:
                ReminderAdapter.ReminderViewHolder reminderViewHolder = (ReminderAdapter.ReminderViewHolder) this.owner;
                ReminderAdapter reminderAdapter = (ReminderAdapter) this.argument;
                Intrinsics.checkNotNullParameter(reminderViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(reminderAdapter, "this$1");
                // The position is read once and used for both the removal and the notification, so
                // both refer to the same row.
                int bindingAdapterPosition = reminderViewHolder.getBindingAdapterPosition();
                // The list is changed before notifyItemRemoved, so the adapter's count already
                // matches when RecyclerView asks for it. Example: with [a, b, c], a tap on b at
                // position 1 leaves [a, c] and animates row 1 out.
                reminderAdapter.getReminderList().remove(bindingAdapterPosition);
                reminderAdapter.notifyItemRemoved(bindingAdapterPosition);
                return;
            case 14:
                ColorAdapter colorAdapter = (ColorAdapter) this.owner;
                ColorAdapter.ColorViewHolder colorViewHolder = (ColorAdapter.ColorViewHolder) this.argument;
                Intrinsics.checkNotNullParameter(colorAdapter, "this$0");
                Intrinsics.checkNotNullParameter(colorViewHolder, "this$1");
                // Walks every color and marks only the one at the clicked holder's position as
                // selected, which clears the old choice in the same pass. Example: with size 3 and
                // position 1, entries 0 and 2 become false and entry 1 true. An empty list skips
                // the loop.
                int size = colorAdapter.getColorList().size();
                if (size > 0) {
                    int i15 = 0;
                    while (true) {
                        int i16 = i15 + 1;
                        colorAdapter.getColorList().get(i15).setSelected(colorViewHolder.getBindingAdapterPosition() == i15);
                        if (i16 >= size) {
                            break;
                        } else {
                            i15 = i16;
                        }
                    }
                }
                // The whole set is redrawn because two rows change at once: the new choice and the
                // old one.
                colorAdapter.notifyDataSetChanged();
                return;
            case 15:
                WeekAdapter.DayViewHolder dayViewHolder = (WeekAdapter.DayViewHolder) this.owner;
                WeekAdapter weekAdapter = (WeekAdapter) this.argument;
                Intrinsics.checkNotNullParameter(dayViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(weekAdapter, "this$1");
                int bindingAdapterPosition2 = dayViewHolder.getBindingAdapterPosition();
                // Days toggle independently, so several can be selected at once and only the
                // tapped row is redrawn. Example: a selected day becomes unselected on the next
                // tap.
                WeekData weekData = weekAdapter.getWeekList().get(bindingAdapterPosition2);
                Intrinsics.checkNotNullExpressionValue(weekData, "weekList[position]");
                WeekData weekData2 = weekData;
                weekData2.setSelected(!weekData2.isSelected());
                weekAdapter.notifyItemChanged(bindingAdapterPosition2);
                return;
            case 16:
                // Role, schema and user chips (kinds 16 to 18) each flip the selected flag of the
                // entry at the holder's position in their adapter's list. Then they redraw just
                // that chip.
                FilterScheduleDialogFragment.RoleChipAdapter roleChipAdapter = (FilterScheduleDialogFragment.RoleChipAdapter) this.owner;
                FilterScheduleDialogFragment.RoleChipAdapter.RoleChipViewHolder roleChipViewHolder = (FilterScheduleDialogFragment.RoleChipAdapter.RoleChipViewHolder) this.argument;
                int i18 = FilterScheduleDialogFragment.RoleChipAdapter.RoleChipViewHolder.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(roleChipAdapter, "this$0");
                Intrinsics.checkNotNullParameter(roleChipViewHolder, "this$1");
                FilterRoleData filterRoleData = roleChipAdapter.filterRoleDataList.get(roleChipViewHolder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(filterRoleData, "filterRoleDataList[bindingAdapterPosition]");
                FilterRoleData filterRoleData2 = filterRoleData;
                filterRoleData2.setSelected(!filterRoleData2.getSelected());
                roleChipAdapter.notifyItemChanged(roleChipViewHolder.getBindingAdapterPosition());
                return;
            case 17:
                FilterScheduleDialogFragment.SchemaChipAdapter schemaChipAdapter = (FilterScheduleDialogFragment.SchemaChipAdapter) this.owner;
                FilterScheduleDialogFragment.SchemaChipAdapter.SchemaChipViewHolder schemaChipViewHolder = (FilterScheduleDialogFragment.SchemaChipAdapter.SchemaChipViewHolder) this.argument;
                int i19 = FilterScheduleDialogFragment.SchemaChipAdapter.SchemaChipViewHolder.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(schemaChipAdapter, "this$0");
                Intrinsics.checkNotNullParameter(schemaChipViewHolder, "this$1");
                // Same toggle as the role chips, applied to the schema list.
                FilterSchemaData filterSchemaData = schemaChipAdapter.filterSchemaDataList.get(schemaChipViewHolder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(filterSchemaData, "filterSchemaDataList[bindingAdapterPosition]");
                FilterSchemaData filterSchemaData2 = filterSchemaData;
                filterSchemaData2.setSelected(!filterSchemaData2.getSelected());
                schemaChipAdapter.notifyItemChanged(schemaChipViewHolder.getBindingAdapterPosition());
                return;
            case 18:
                FilterScheduleDialogFragment.UserChipAdapter userChipAdapter = (FilterScheduleDialogFragment.UserChipAdapter) this.owner;
                FilterScheduleDialogFragment.UserChipAdapter.UserChipViewHolder userChipViewHolder = (FilterScheduleDialogFragment.UserChipAdapter.UserChipViewHolder) this.argument;
                int i20 = FilterScheduleDialogFragment.UserChipAdapter.UserChipViewHolder.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(userChipAdapter, "this$0");
                Intrinsics.checkNotNullParameter(userChipViewHolder, "this$1");
                // Same toggle again, applied to the user list.
                FilterUserData filterUserData = userChipAdapter.filterUserDataList.get(userChipViewHolder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(filterUserData, "filterUserDataList[bindingAdapterPosition]");
                FilterUserData filterUserData2 = filterUserData;
                filterUserData2.setSelected(!filterUserData2.getSelected());
                userChipAdapter.notifyItemChanged(userChipViewHolder.getBindingAdapterPosition());
                return;
            case 19:
                // Entity row for the first holder type: the owner is the schema and the argument
                // is the holder.
                UISchema uISchema = (UISchema) this.owner;
                EntityViewHolder entityViewHolder = (EntityViewHolder) this.argument;
                int i21 = EntityViewHolder.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(uISchema, "$schema");
                Intrinsics.checkNotNullParameter(entityViewHolder, "this$0");
                // The queue check comes first, so a schema that is both queue and pivot forwards
                // the whole record with code 20. A pivot-only schema forwards just the record's id
                // with code 22, and any other schema ignores the click.
                if (uISchema.isQueueType()) {
                    app.base.ItemClickListener itemClickListener12 = entityViewHolder.listener;
                    if (itemClickListener12 != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        itemClickListener12.onItemClick(view, entityViewHolder.getBindingAdapterPosition(), entityViewHolder.position, 20, ((SchemaViewData) entityViewHolder.getData()).getRecord(), -1);
                        return;
                    }
                    return;
                } else if (!uISchema.isPivotType()) {
                    return;
                } else {
                    String recordId = AppExtensionsKt.getRecordId(((SchemaViewData) entityViewHolder.getData()).getRecord());
                    // A pivot record without an id is dropped here, even when a listener is set.
                    if (recordId == null) {
                        return;
                    }
                    app.base.ItemClickListener itemClickListener13 = entityViewHolder.listener;
                    if (itemClickListener13 != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        itemClickListener13.onItemClick(view, entityViewHolder.getBindingAdapterPosition(), entityViewHolder.position, 22, recordId, -1);
                        return;
                    }
                    return;
                }
            case 20:
                EntityViewHolder entityViewHolder2 = (EntityViewHolder) this.owner;
                String str = (String) this.argument;
                int i22 = EntityViewHolder.DEFAULT_VIEW_TYPE;
                Intrinsics.checkNotNullParameter(entityViewHolder2, "this$0");
                // Replays the tap as a click on the whole row, so whatever listener the row's
                // itemView has then runs. A tap on this inner view acts like a tap on the row.
                entityViewHolder2.itemView.performClick();
                return;
            case 21:
                UISchema uISchema2 = (UISchema) this.owner;
                EntityViewHolder2 entityViewHolder22 = (EntityViewHolder2) this.argument;
                int i23 = EntityViewHolder2.defaultFlag;
                Intrinsics.checkNotNullParameter(uISchema2, "$schema");
                Intrinsics.checkNotNullParameter(entityViewHolder22, "this$0");
                // Same rules as kind 19 for the second entity holder type: queue first with the
                // record and code 20, then pivot with the record id and code 22.
                if (uISchema2.isQueueType()) {
                    app.base.ItemClickListener itemClickListener14 = entityViewHolder22.listener;
                    if (itemClickListener14 != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        itemClickListener14.onItemClick(view, entityViewHolder22.getBindingAdapterPosition(), entityViewHolder22.position, 20, ((SchemaViewData) entityViewHolder22.getData()).getRecord(), -1);
                        return;
                    }
                    return;
                } else if (!uISchema2.isPivotType()) {
                    return;
                } else {
                    String recordId2 = AppExtensionsKt.getRecordId(((SchemaViewData) entityViewHolder22.getData()).getRecord());
                    if (recordId2 == null) {
                        return;
                    }
                    app.base.ItemClickListener itemClickListener15 = entityViewHolder22.listener;
                    if (itemClickListener15 != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        itemClickListener15.onItemClick(view, entityViewHolder22.getBindingAdapterPosition(), entityViewHolder22.position, 22, recordId2, -1);
                        return;
                    }
                    return;
                }
            case 22:
                EntityViewHolder2 entityViewHolder23 = (EntityViewHolder2) this.owner;
                String str2 = (String) this.argument;
                int i24 = EntityViewHolder2.defaultFlag;
                Intrinsics.checkNotNullParameter(entityViewHolder23, "this$0");
                // Same replay on the row's itemView as kind 20, for the second holder type.
                entityViewHolder23.itemView.performClick();
                return;
            case 23:
                Function1 function1 = (Function1) this.owner;
                FoursquareVenue foursquareVenue = (FoursquareVenue) this.argument;
                Intrinsics.checkNotNullParameter(function1, "$listener");
                Intrinsics.checkNotNullParameter(foursquareVenue, "$venue");
                // Both the callback and the venue were checked above, so the callback always gets
                // a non-null venue.
                function1.invoke(foursquareVenue);
                return;
            case 24:
                FileAdapter.FileViewHolder fileViewHolder = (FileAdapter.FileViewHolder) this.owner;
                FileClickListener fileClickListener = (FileClickListener) this.argument;
                // The position is taken when the tap arrives, before the timing check.
                int bindingAdapterPosition3 = fileViewHolder.getBindingAdapterPosition();
                Objects.requireNonNull(fileClickListener);
                // uptimeMillis counts from boot and does not jump when the wall clock changes, so
                // a clock reset cannot skew the gap.
                long uptimeMillis = SystemClock.uptimeMillis();
                long j = uptimeMillis - fileClickListener.lastClickTime;
                // The time is stored even for a tap that is then ignored, so a run of taps each
                // under 600 ms apart is dropped as a whole. Example: taps at 1000, 1500 and 2000
                // give gaps of 500 and are all ignored, while a tap at 2700 gives 700 and goes
                // through. A gap of exactly 600 is also ignored.
                fileClickListener.lastClickTime = uptimeMillis;
                // Ignore clicks that follow the previous one within 600 ms
                if (j > 600) {
                    com.nbsp.materialfilepicker.ui.b_2 filePickerFragment = ((com.nbsp.materialfilepicker.ui.a_2) fileClickListener).b;
                    com.nbsp.materialfilepicker.ui.b_2.a_2 fileSelectedCallback = filePickerFragment.s;
                    // With no callback set, an accepted tap does nothing further.
                    if (fileSelectedCallback != null) {
                        fileSelectedCallback.w0(filePickerFragment.r.d.get(bindingAdapterPosition3));
                        return;
                    }
                    return;
                }
                return;
            case 25:
                ListItemAdapter listItemAdapter = (ListItemAdapter) this.owner;
                ListItem listItem = (ListItem) this.argument;
                Intrinsics.checkNotNullParameter(listItemAdapter, "this$0");
                Intrinsics.checkNotNullParameter(listItem, "$item");
                Function1 itemListener = listItemAdapter.listener;
                // The item goes to the adapter's Kotlin listener only when one is set. Otherwise
                // the tap is ignored.
                if (itemListener != null) {
                    itemListener.invoke(listItem);
                    return;
                }
                return;
            default:
                // Runs for kind 26 and for any unmatched kind. The view leaves both the container
                // and the controller's list, so the two stay in step. Then the container is
                // redrawn and the change is reported with a null argument.
                ViewListController viewListController = (ViewListController) this.owner;
                View view3 = (View) this.argument;
                viewListController.container.removeView(view3);
                viewListController.views.remove(view3);
                viewListController.container.invalidate();
                viewListController.onViewsChanged(null);
                return;
        }
    }

    /**
     * Each constructor fixes the kind, so the overload chosen at construction decides which branch
     * onClick runs.
     */
    public ItemClickListener(ClientAdapter.ClientViewHolder clientViewHolder, ClientViewModel clientViewModel) {
        this.kind = 0;
        this.owner = clientViewHolder;
        this.argument = clientViewModel;
    }

    /**
     * The schema is stored as owner and the holder as argument, the reverse of most kinds; kind 21
     * and the category constructor do the same.
     */
    public ItemClickListener(UISchema uISchema, EntityViewHolder entityViewHolder) {
        this.kind = 19;
        this.owner = uISchema;
        this.argument = entityViewHolder;
    }

    public ItemClickListener(UISchema uISchema, EntityViewHolder2 entityViewHolder2) {
        this.kind = 21;
        this.owner = uISchema;
        this.argument = entityViewHolder2;
    }

    public ItemClickListener(CategoryContainer categoryContainer, CategoryAdapter.CategoryViewHolder.CategoryItemHolder categoryItemHolder) {
        this.kind = 11;
        this.owner = categoryContainer;
        this.argument = categoryItemHolder;
    }

    public ItemClickListener(AppGridAdapter.EmptyViewHolder emptyViewHolder, AppGridAdapter appGridAdapter) {
        this.kind = 2;
        this.owner = emptyViewHolder;
        this.argument = appGridAdapter;
    }

    public ItemClickListener(AppGridAdapter appGridAdapter, AppGridAdapter.AppViewHolder appViewHolder) {
        this.kind = 1;
        this.owner = appGridAdapter;
        this.argument = appViewHolder;
    }

    /**
     * File rows built with the same FileClickListener share its last-click time, so the 600 ms gap
     * applies across all those rows.
     */
    public ItemClickListener(FileAdapter.FileViewHolder fileViewHolder, FileClickListener fileClickListener) {
        this.kind = 24;
        this.owner = fileViewHolder;
        this.argument = fileClickListener;
    }

    public ItemClickListener(Function1 function1, FoursquareVenue foursquareVenue) {
        this.kind = 23;
        this.owner = function1;
        this.argument = foursquareVenue;
    }

    public ItemClickListener(ReviewViewHolder reviewViewHolder, Review review) {
        this.kind = 3;
        this.owner = reviewViewHolder;
        this.argument = review;
    }

    public ItemClickListener(ImageViewHolder imageViewHolder, ScreenShot screenShot) {
        this.kind = 4;
        this.owner = imageViewHolder;
        this.argument = screenShot;
    }

    public ItemClickListener(ReminderAdapter.ReminderViewHolder reminderViewHolder, ReminderAdapter reminderAdapter) {
        this.kind = 13;
        this.owner = reminderViewHolder;
        this.argument = reminderAdapter;
    }

    public ItemClickListener(ColorAdapter colorAdapter, ColorAdapter.ColorViewHolder colorViewHolder) {
        this.kind = 14;
        this.owner = colorAdapter;
        this.argument = colorViewHolder;
    }

    public ItemClickListener(WeekAdapter.DayViewHolder dayViewHolder, WeekAdapter weekAdapter) {
        this.kind = 15;
        this.owner = dayViewHolder;
        this.argument = weekAdapter;
    }

    public ItemClickListener(TemplateCardHolder templateCardHolder, MyTemplate myTemplate) {
        this.kind = 5;
        this.owner = templateCardHolder;
        this.argument = myTemplate;
    }

    public ItemClickListener(TemplateListHolder templateListHolder, MyTemplate myTemplate) {
        this.kind = 6;
        this.owner = templateListHolder;
        this.argument = myTemplate;
    }

    public ItemClickListener(FilterScheduleDialogFragment.RoleChipAdapter roleChipAdapter, FilterScheduleDialogFragment.RoleChipAdapter.RoleChipViewHolder roleChipViewHolder) {
        this.kind = 16;
        this.owner = roleChipAdapter;
        this.argument = roleChipViewHolder;
    }

    public ItemClickListener(FilterScheduleDialogFragment.SchemaChipAdapter schemaChipAdapter, FilterScheduleDialogFragment.SchemaChipAdapter.SchemaChipViewHolder schemaChipViewHolder) {
        this.kind = 17;
        this.owner = schemaChipAdapter;
        this.argument = schemaChipViewHolder;
    }

    public ItemClickListener(FilterScheduleDialogFragment.UserChipAdapter userChipAdapter, FilterScheduleDialogFragment.UserChipAdapter.UserChipViewHolder userChipViewHolder) {
        this.kind = 18;
        this.owner = userChipAdapter;
        this.argument = userChipViewHolder;
    }

    public ItemClickListener(ListItemAdapter listItemAdapter, ListItem listItem) {
        this.kind = 25;
        this.owner = listItemAdapter;
        this.argument = listItem;
    }

    public ItemClickListener(ReviewCardViewHolder reviewCardViewHolder, Review review) {
        this.kind = 7;
        this.owner = reviewCardViewHolder;
        this.argument = review;
    }

    public ItemClickListener(ReviewListViewHolder reviewListViewHolder, Review review) {
        this.kind = 8;
        this.owner = reviewListViewHolder;
        this.argument = review;
    }

    /**
     * Kind 26 has no case of its own, so this listener always takes the default branch.
     */
    public ItemClickListener(ViewListController viewListController, View view) {
        this.kind = 26;
        this.owner = viewListController;
        this.argument = view;
    }

    public ItemClickListener(AppTemplateViewHolder appTemplateCardHolder, AppTemplate appTemplate) {
        this.kind = 9;
        this.owner = appTemplateCardHolder;
        this.argument = appTemplate;
    }

    public ItemClickListener(AppTemplateListViewHolder appTemplateListHolder, AppTemplate appTemplate) {
        this.kind = 10;
        this.owner = appTemplateListHolder;
        this.argument = appTemplate;
    }

    /**
     * Used on inner views of an entity row. Its click is replayed on the row itself.
     */
    public ItemClickListener(EntityViewHolder entityViewHolder, String str) {
        this.kind = 20;
        this.owner = entityViewHolder;
        this.argument = str;
    }

    public ItemClickListener(EntityViewHolder2 entityViewHolder2, String str) {
        this.kind = 22;
        this.owner = entityViewHolder2;
        this.argument = str;
    }

    public ItemClickListener(NotificationAdapter.NotificationViewHolder notificationViewHolder, NotificationModel notificationModel) {
        this.kind = 12;
        this.owner = notificationViewHolder;
        this.argument = notificationModel;
    }
}
