/*
 * Routes clicks from fourteen holder kinds through one View.OnClickListener class: the constructor
 * overload fixes an integer type tag, and onClick switches on it. For types 0 to 12 the owner is a
 * list holder, and a click is reported to that holder's listener, if it has one, with the view,
 * the holder's getItemPosition, the stored position, a fixed integer code for that case and the
 * holder's item. Type 13 drives an editor batch instead. A nonzero position there runs a
 * background sync, whose result comes back through ControlSection callbacks on the main thread.
 * Position zero puts the getG0 bitmap back on the activity.
 */
package app.adapters;

import android.view.View;

import com.caltedor.android.model.UrlSettings;
import com.caltedor.android.model.UserRoutingDetails;

import app.base.ItemClickListener;

import app.details.ui.CloudFileViewHolder;
import app.details.ui.GroupBoxViewHolder;
import app.details.ui.ImageItemViewHolder;

import app.filter.ui.SortingCriteriaViewHolder;

import app.items.ListItemViewHolder;

import app.login.DataCenterViewHolder;

import app.adapters2.FabOptionViewHolder;

import app.ui.holder.FileCategoryViewHolder;
import app.ui.holder.ImageEditViewHolder;
import app.ui.holder.SharingLevelViewHolder;

import urlsettings.UrlSettingsViewHolder;

import editorlist.RecordBatchHolder;

import editor.ControlSection;
import editor.RecordBatch;
import editor.SyncInput;

import kotlin.jvm.internal.Intrinsics;

import rx.android.AndroidSchedulers;
import rx.core.Scheduler;
import rx.core.Single;
import rx.exceptions.Exceptions;
import rx.observers.ConsumerObserver;
import rx.operators.CallableSingle;
import rx.operators.CallbackSingle;
import rx.operators.ObserveOnSingle;
import rx.operators.PeekSingle;
import rx.schedulers.Schedulers;

import syrevex.github.io.ananas.editimage.EditImageActivity;

public final class ClickListener implements View.OnClickListener {
    /**
     * Holder this listener acts for. It is typed Object so one class can serve every holder kind,
     * and each switch case casts it back to the class its constructor took.
     */
    public final Object owner;
    /**
     * Position captured when the listener was built, passed on unchanged as the third argument of
     * onItemClick. For type 13 it also chooses between a sync run and a bitmap restore.
     */
    public final int position;
    /**
     * Tag from 0 to 13, set only by the constructors. Each overload sets a different value, so the
     * cast in each case matches the holder it was given. Only type 13 reaches the default branch.
     */
    public final int type;

    @Override
    public void onClick(View view) {
        // Each case reads the listener or state at click time, not when the listener was built, so
        // swapping a holder's listener later takes effect on the next click.
        switch (this.type) {
            case 0: {
                FabOptionHolder fabOptionHolder = (FabOptionHolder) this.owner;
                int position = this.position;
                // Kotlin check that throws if the owner is null, before any holder field is read.
                Intrinsics.checkNotNullParameter(fabOptionHolder, "this$0");
                ItemClickListener listener = fabOptionHolder.listener;
                // A holder with no listener ignores the click; no other work happens in this case.
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    // The code 5 here is also used by case 8, so a receiver cannot tell these two
                    // holder kinds apart by code alone. The trailing 0, 32, null go through the
                    // interface's defaults helper, unlike cases 6 and 12, which call onItemClick
                    // directly with -1.
                    ItemClickListener.ItemClickDefaults.onItemClick$default(listener, view, fabOptionHolder.getItemPosition(), position, 5, fabOptionHolder.getData(), 0, 32, null);
                    return;
                }
                return;
            }
            case 1: {
                LinkedItemHolder linkedItemHolder = (LinkedItemHolder) this.owner;
                int position = this.position;
                int viewType = LinkedItemHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(linkedItemHolder, "this$0");
                ItemClickListener itemClickListener = linkedItemHolder.listener;
                if (itemClickListener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    // Reports with code 23 and the holder's getData item, otherwise in the same
                    // shape as case 0.
                    ItemClickListener.ItemClickDefaults.onItemClick$default(itemClickListener, view, linkedItemHolder.getItemPosition(), position, 23, linkedItemHolder.getData(), 0, 32, null);
                    return;
                }
                return;
            }
            case 2: {
                GroupBoxViewHolder groupBoxViewHolder = (GroupBoxViewHolder) this.owner;
                int position = this.position;
                int viewType = GroupBoxViewHolder.NONE;
                Intrinsics.checkNotNullParameter(groupBoxViewHolder, "this$0");
                // This holder exposes its listener through getListener3 as a DetailsListener.
                // Passing it to the ItemClickListener helper requires DetailsListener to be an
                // ItemClickListener.
                DetailsListener detailsListener = groupBoxViewHolder.getListener3();
                if (detailsListener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    // Code 37 here is the same one case 6 sends for routing details.
                    ItemClickListener.ItemClickDefaults.onItemClick$default(detailsListener, view, groupBoxViewHolder.getItemPosition(), position, 37, groupBoxViewHolder.getData(), 0, 32, null);
                    return;
                }
                return;
            }
            case 3: {
                CloudFileViewHolder cloudFileViewHolder = (CloudFileViewHolder) this.owner;
                int position = this.position;
                int viewType = CloudFileViewHolder.NONE;
                Intrinsics.checkNotNullParameter(cloudFileViewHolder, "this$0");
                ItemClickListener listener = cloudFileViewHolder.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    // Cloud file clicks report with code 4.
                    ItemClickListener.ItemClickDefaults.onItemClick$default(listener, view, cloudFileViewHolder.getItemPosition(), position, 4, cloudFileViewHolder.getData(), 0, 32, null);
                    return;
                }
                return;
            }
            case 4: {
                ImageItemViewHolder imageItemViewHolder = (ImageItemViewHolder) this.owner;
                int position = this.position;
                int viewType = ImageItemViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(imageItemViewHolder, "this$0");
                ItemClickListener listener = imageItemViewHolder.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    // Image item clicks report with code 17.
                    ItemClickListener.ItemClickDefaults.onItemClick$default(listener, view, imageItemViewHolder.getItemPosition(), position, 17, imageItemViewHolder.getData(), 0, 32, null);
                    return;
                }
                return;
            }
            case 5: {
                SortingCriteriaViewHolder sortingCriteriaViewHolder = (SortingCriteriaViewHolder) this.owner;
                int position = this.position;
                int viewType = SortingCriteriaViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(sortingCriteriaViewHolder, "this$0");
                ItemClickListener listener = sortingCriteriaViewHolder.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    // This holder's item is its criteriaData rather than getData, so it cannot
                    // share the generic call shape of the other cases.
                    ItemClickListener.ItemClickDefaults.onItemClick$default(listener, view, sortingCriteriaViewHolder.getItemPosition(), position, 2, sortingCriteriaViewHolder.getCriteriaData(), 0, 32, null);
                    return;
                }
                return;
            }
            case 6: {
                // Data center holder: unlike the cases above, its item is read straight from the
                // details field, which must have been set before the first click.
                DataCenterViewHolder userRoutingViewHolder = (DataCenterViewHolder) this.owner;
                int position = this.position;
                int viewType = DataCenterViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(userRoutingViewHolder, "this$0");
                ItemClickListener listener = userRoutingViewHolder.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    int holderPosition = userRoutingViewHolder.getItemPosition();
                    UserRoutingDetails userRoutingDetails = userRoutingViewHolder.details;
                    // A null details field means the holder was never bound. The branch then
                    // throws UninitializedPropertyAccessException naming "data", and the click is
                    // not reported.
                    if (userRoutingDetails != null) {
                        // Called directly with -1 as the last argument rather than through the
                        // defaults helper.
                        listener.onItemClick(view, holderPosition, position, 37, userRoutingDetails, -1);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        // Never reached, because the helper above always throws; it only ends the
                        // branch for Java's flow rules.
                        throw null;
                    }
                }
                return;
            }
            case 7: {
                ListItemViewHolder listItemViewHolder = (ListItemViewHolder) this.owner;
                int position = this.position;
                Intrinsics.checkNotNullParameter(listItemViewHolder, "this$0");
                ItemClickListener listener = listItemViewHolder.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    // List item clicks report with code 11.
                    ItemClickListener.ItemClickDefaults.onItemClick$default(listener, view, listItemViewHolder.getItemPosition(), position, 11, listItemViewHolder.getData(), 0, 32, null);
                    return;
                }
                return;
            }
            case 8: {
                FabOptionViewHolder fabOptionViewHolder = (FabOptionViewHolder) this.owner;
                int position = this.position;
                int viewType = FabOptionViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(fabOptionViewHolder, "this$0");
                ItemClickListener listener = fabOptionViewHolder.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    // Uses code 5, the same as case 0, for a different holder class.
                    ItemClickListener.ItemClickDefaults.onItemClick$default(listener, view, fabOptionViewHolder.getItemPosition(), position, 5, fabOptionViewHolder.getData(), 0, 32, null);
                    return;
                }
                return;
            }
            case 9: {
                ImageEditViewHolder imageEditViewHolder = (ImageEditViewHolder) this.owner;
                int position = this.position;
                int viewType = ImageEditViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(imageEditViewHolder, "this$0");
                ItemClickListener listener = imageEditViewHolder.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    // Image edit clicks report with code 47.
                    ItemClickListener.ItemClickDefaults.onItemClick$default(listener, view, imageEditViewHolder.getItemPosition(), position, 47, imageEditViewHolder.getData(), 0, 32, null);
                    return;
                }
                return;
            }
            case 10: {
                FileCategoryViewHolder fileCategoryViewHolder = (FileCategoryViewHolder) this.owner;
                int position = this.position;
                int viewType = FileCategoryViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(fileCategoryViewHolder, "this$0");
                ItemClickListener listener = fileCategoryViewHolder.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    // File category clicks report with code 16.
                    ItemClickListener.ItemClickDefaults.onItemClick$default(listener, view, fileCategoryViewHolder.getItemPosition(), position, 16, fileCategoryViewHolder.getData(), 0, 32, null);
                    return;
                }
                return;
            }
            case 11: {
                SharingLevelViewHolder sharingLevelViewHolder = (SharingLevelViewHolder) this.owner;
                int position = this.position;
                int viewType = SharingLevelViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(sharingLevelViewHolder, "this$0");
                ItemClickListener listener = sharingLevelViewHolder.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    // Sharing level clicks report with code 18.
                    ItemClickListener.ItemClickDefaults.onItemClick$default(listener, view, sharingLevelViewHolder.getItemPosition(), position, 18, sharingLevelViewHolder.getData(), 0, 32, null);
                    return;
                }
                return;
            }
            case 12: {
                UrlSettingsViewHolder urlSettingsViewHolder = (UrlSettingsViewHolder) this.owner;
                int position = this.position;
                int viewType = UrlSettingsViewHolder.defaultFlag;
                Intrinsics.checkNotNullParameter(urlSettingsViewHolder, "this$0");
                ItemClickListener listener = urlSettingsViewHolder.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    int itemPosition = urlSettingsViewHolder.getItemPosition();
                    // As in case 6, the settings field must be bound before a click. If it is null
                    // the branch throws, naming "itemData".
                    UrlSettings urlSettings = urlSettingsViewHolder.settings;
                    if (urlSettings != null) {
                        // Reports with code 25 and an explicit -1.
                        listener.onItemClick(view, itemPosition, position, 25, urlSettings, -1);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("itemData");
                        throw null;
                    }
                }
                return;
            }
            default: {
                // Only type 13, the RecordBatchHolder constructor, lands here. Unlike the other
                // cases, the owner is not null-checked first.
                RecordBatchHolder holder = (RecordBatchHolder) this.owner;
                int position = this.position;
                RecordBatch batch = holder.batch;
                // Any nonzero position starts a sync for that position, for example 3 gives new
                // SyncInput(batch, 3). Zero skips the sync and restores the bitmap below.
                if (position != 0) {
                    // Empties the batch's disposables before new work is added, so only the
                    // observer added at the end of this branch stays registered from this click.
                    batch.disposables.clear();
                    SyncInput input = new SyncInput(batch, position);
                    // The SyncInput callable runs on Schedulers.background, not on the thread that
                    // handled the click.
                    Single source = new CallableSingle<>(input, 1).subscribeOn(Schedulers.background);
                    Scheduler mainThread = AndroidSchedulers.mainThread();
                    // Four ControlSection instances share the batch and differ only in their mode,
                    // 0 to 3. Where each one is plugged into the observer chain decides when it
                    // runs.
                    ControlSection startAction = new ControlSection(batch, 0);
                    ControlSection afterAction = new ControlSection(batch, 1);
                    ControlSection successAction = new ControlSection(batch, 2);
                    ControlSection errorAction = new ControlSection(batch, 3);
                    // The consumer observer is the end of the chain: successAction gets the result
                    // and errorAction gets the failure.
                    ConsumerObserver observer = new ConsumerObserver<>(successAction, errorAction);
                    // Failures other than NullPointerException while subscribing are rethrown wrapped in one
                    try {
                        // The chain is built inside out. The main-thread hop wraps the peek
                        // observer, which carries startAction and wraps the callback observer,
                        // which carries afterAction and wraps the consumer observer.
                        CallbackSingle.CallbackObserver callbackObserver = new CallbackSingle.CallbackObserver<>(observer, afterAction);
                        PeekSingle.PeekObserver peekObserver = new PeekSingle.PeekObserver<>(callbackObserver, startAction);
                        source.subscribe(new ObserveOnSingle.ObserveOnObserver<>(peekObserver, mainThread));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        // Errors throwIfFatal treats as fatal escape at once. Anything else gets
                        // the wrapping below, with the original kept as the cause.
                        Exceptions.throwIfFatal(e);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(e);
                        throw npe;
                    }
                    // The observer is added after subscribing so that the clear() on a later click
                    // reaches this run.
                    batch.disposables.add(observer);
                    return;
                }
                // Position zero: sets the bitmap returned by getG0 on the activity's K view, then
                // stores the same bitmap as the batch's current one. No background work or
                // disposable is involved.
                EditImageActivity activity = batch.activity;
                activity.K.setImageBitmap(activity.getG0());
                batch.bitmap = batch.activity.getG0();
                return;
            }
        }
    }

    /**
     * Each overload ties one holder class to one type tag. Because the parameter type is fixed,
     * the cast in the matching onClick case cannot fail for listeners built through these
     * constructors.
     */
    public ClickListener(DataCenterViewHolder holder, int position) {
        this.type = 6;
        this.owner = holder;
        this.position = position;
    }

    public ClickListener(FabOptionHolder holder, int position) {
        this.type = 0;
        this.owner = holder;
        this.position = position;
    }

    public ClickListener(LinkedItemHolder holder, int position) {
        this.type = 1;
        this.owner = holder;
        this.position = position;
    }

    public ClickListener(ImageEditViewHolder holder, int position) {
        this.type = 9;
        this.owner = holder;
        this.position = position;
    }

    public ClickListener(FileCategoryViewHolder holder, int position) {
        this.type = 10;
        this.owner = holder;
        this.position = position;
    }

    public ClickListener(SharingLevelViewHolder holder, int position) {
        this.type = 11;
        this.owner = holder;
        this.position = position;
    }

    public ClickListener(GroupBoxViewHolder holder, int position) {
        this.type = 2;
        this.owner = holder;
        this.position = position;
    }

    public ClickListener(CloudFileViewHolder holder, int position) {
        this.type = 3;
        this.owner = holder;
        this.position = position;
    }

    public ClickListener(ImageItemViewHolder holder, int position) {
        this.type = 4;
        this.owner = holder;
        this.position = position;
    }

    public ClickListener(ListItemViewHolder holder, int position) {
        this.type = 7;
        this.owner = holder;
        this.position = position;
    }

    public ClickListener(UrlSettingsViewHolder holder, int position) {
        this.type = 12;
        this.owner = holder;
        this.position = position;
    }

    public ClickListener(FabOptionViewHolder holder, int position) {
        this.type = 8;
        this.owner = holder;
        this.position = position;
    }

    /**
     * The only overload giving 13, which is handled by the default branch of onClick.
     */
    public ClickListener(RecordBatchHolder holder, int position) {
        this.type = 13;
        this.owner = holder;
        this.position = position;
    }

    public ClickListener(SortingCriteriaViewHolder holder, int position) {
        this.type = 5;
        this.owner = holder;
        this.position = position;
    }
}
