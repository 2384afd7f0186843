/*
 * Drives the icon list dialog from paging LiveData, with one class playing three roles chosen by
 * kind. Kind 0 receives a PagedResponse and rewires the dialog: it removes observers on the
 * previous meta and response LiveData held in the dialog's fields, stores the new pair, and
 * registers kind 1 on the meta stream and kind 2 on the list stream. Kind 1 reacts to each
 * ResponseMeta by showing messages and switching the adapter's loading, scroll or finished state;
 * kind 2 hands each PagedList to the adapter. All three share the dialog's adapter, layout manager
 * and LiveData fields.
 */
package app.placemarker;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltedor.android.R;
import com.caltedor.android.custom.paging.PagingItem;

import app.marker.PagingAdapter;
import app.paging.PagedResponse;
import app.paging.ResponseMeta;

public final class StateObserver implements Observer {
    public final IconListDialog fragment;
    public final int kind;

    public StateObserver(IconListDialog iconListDialog, int i) {
        this.kind = i;
        this.fragment = iconListDialog;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                IconListDialog dialog = this.fragment;
                PagedResponse it = (PagedResponse) obj;
                int i = IconListDialog.CLASS_INIT;
                t1.e_2.j(dialog, "this$0");
                // Observers are removed with the dialog itself as owner, and this happens before
                // the fields are overwritten, while the previous LiveData are still reachable.
                LiveData<ResponseMeta> liveData = dialog.metaLiveData;
                if (liveData != null) {
                    liveData.removeObservers(dialog);
                }
                LiveData<PagedList<PagingItem>> pagedData = dialog.responseLiveData;
                if (pagedData != null) {
                    pagedData.removeObservers(dialog);
                }
                // The new streams are stored in the dialog's fields so that the next PagedResponse
                // can find them and detach their observers.
                LiveData metaData = dialog.metaLiveData = it.getMeta();
                dialog.responseLiveData = it.getResponse();
                // Both new observers are tied to the fragment's view lifecycle, so they stop when
                // the view is destroyed; getViewLifecycleOwner throws IllegalStateException if
                // called while no view exists.
                metaData.observe(dialog.getViewLifecycleOwner(), new StateObserver(dialog, 1));
                it.getResponse().observe(dialog.getViewLifecycleOwner(), new StateObserver(dialog, 2));
                return;
            case 1:
                IconListDialog listDialog = this.fragment;
                ResponseMeta status = (ResponseMeta) obj;
                int i2 = IconListDialog.CLASS_INIT;
                t1.e_2.j(listDialog, "this$0");
                // Status values are tested as 0, 1, 2 and 4; anything else, such as 3 or 5, falls
                // to the generic error message. Each branch for 1, 2 and other values shows its
                // message and hides the loading footer, while 4 shows the footer.
                int state = status.getStatus();
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 4) {
                                String string = listDialog.getString(R.string.something_went_wrong_try_again);
                                t1.e_2.i(string, "getString(R.string.something_went_wrong_try_again)");
                                listDialog.showMessage(string);
                                // Each read of iconResourceAdapter ends in a throw when the field
                                // is null, so this observer must only fire after the dialog has
                                // set its adapter; the same holds for layoutManager below.
                                PagingAdapter pagingAdapter = listDialog.iconResourceAdapter;
                                if (pagingAdapter != null) {
                                    pagingAdapter.hideLoading();
                                } else {
                                    t1.e_2.t("iconResourceAdapter");
                                    throw null;
                                }
                            } else {
                                PagingAdapter pagingAdapter2 = listDialog.iconResourceAdapter;
                                if (pagingAdapter2 != null) {
                                    pagingAdapter2.showLoading();
                                } else {
                                    t1.e_2.t("iconResourceAdapter");
                                    throw null;
                                }
                            }
                        } else {
                            String string2 = listDialog.getString(R.string.network_error_warning);
                            t1.e_2.i(string2, "getString(R.string.network_error_warning)");
                            listDialog.showMessage(string2);
                            PagingAdapter pagingAdapter3 = listDialog.iconResourceAdapter;
                            if (pagingAdapter3 != null) {
                                pagingAdapter3.hideLoading();
                            } else {
                                t1.e_2.t("iconResourceAdapter");
                                throw null;
                            }
                        }
                    } else {
                        String string3 = listDialog.getString(R.string.server_side_error_warning);
                        t1.e_2.i(string3, "getString(R.string.server_side_error_warning)");
                        listDialog.showMessage(string3);
                        PagingAdapter pagingAdapter4 = listDialog.iconResourceAdapter;
                        if (pagingAdapter4 != null) {
                            pagingAdapter4.hideLoading();
                        } else {
                            t1.e_2.t("iconResourceAdapter");
                            throw null;
                        }
                    }
                } else {
                    // Status 0 always hides the loading footer first. For example, meta with first
                    // true and count 0 scrolls to position 0, shows the no-data message and
                    // returns without marking the adapter finished; first false and count 0
                    // instead calls setFinished, ending the list. A nonzero count only hides
                    // loading and, on the first page, scrolls to the top.
                    PagingAdapter pagingAdapter5 = listDialog.iconResourceAdapter;
                    if (pagingAdapter5 != null) {
                        pagingAdapter5.hideLoading();
                        if (status.getFirst()) {
                            LinearLayoutManager linearLayoutManager = listDialog.layoutManager;
                            if (linearLayoutManager != null) {
                                linearLayoutManager.scrollToPosition(0);
                            } else {
                                t1.e_2.t("layoutManager");
                                throw null;
                            }
                        }
                        if (status.getCount() == 0) {
                            if (status.getFirst()) {
                                String string4 = listDialog.getString(R.string.sorry_no_data_found);
                                t1.e_2.i(string4, "getString(R.string.sorry_no_data_found)");
                                listDialog.showMessage(string4);
                                return;
                            }
                            PagingAdapter pagingAdapter6 = listDialog.iconResourceAdapter;
                            if (pagingAdapter6 != null) {
                                pagingAdapter6.setFinished();
                            } else {
                                t1.e_2.t("iconResourceAdapter");
                                throw null;
                            }
                        }
                    } else {
                        t1.e_2.t("iconResourceAdapter");
                        throw null;
                    }
                }
                return;
            default:
                IconListDialog iconDialog = this.fragment;
                PagedList<PagingItem> it2 = (PagedList<PagingItem>) obj;
                int i3 = IconListDialog.CLASS_INIT;
                t1.e_2.j(iconDialog, "this$0");
                // Each emitted PagedList replaces the adapter's current list through submitList;
                // as in kind 1, a null adapter field ends in a throw.
                PagingAdapter adapter = iconDialog.iconResourceAdapter;
                if (adapter != null) {
                    adapter.submitList(it2);
                    return;
                } else {
                    t1.e_2.t("iconResourceAdapter");
                    throw null;
                }
        }
    }
}
