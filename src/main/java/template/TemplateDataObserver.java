/*
 * Drives a paged template list from LiveData in three roles chosen by kind. Kind 0 receives a
 * paged response holder and subscribes two further instances to it, kind 1 for the page list and
 * kind 2 for the response metadata, both tied to the fragment's view lifecycle. Kind 1 hands each
 * new page list to the fragment's adapter. Kind 2 maps the metadata status to adapter loading
 * calls, list or empty-state visibility, and error messages. Kinds 1 and 2 read the fragment's
 * adapter field, which must be set before data arrives.
 */
package template;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.caltedor.android.R;
import com.caltedor.android.view.marketplace.fragments.TemplateListFragment;

import app.paging.PagedResponse;
import app.paging.ResponseMeta;

import app.template.adapter.AppTemplateAdapter;

import androidx.paging.PagedList;

import t1.e_2;

/**
 * Observes paged template data and metadata and drives loading, empty states, and adapter updates.
 */
public final class TemplateDataObserver implements Observer {
    public final TemplateListFragment fragment;
    /**
     * 0 wires up the subscriptions, 1 takes page lists, and any other value takes metadata.
     */
    public final int kind;

    public TemplateDataObserver(TemplateListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }



    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 0:
                TemplateListFragment this$0 = fragment;
                final PagedResponse pagedResponse = (PagedResponse) obj;
                int i = TemplateListFragment.INITIAL_OFFSET;
                e_2.j(this$0, "this$0");
                LifecycleOwner viewLifecycleOwner = this$0.getViewLifecycleOwner();
                // A fresh pair of observers is registered for each delivered response; because
                // they use the view lifecycle owner, LiveData drops them when the fragment's view
                // is destroyed.
                pagedResponse.getResponse().observe(viewLifecycleOwner, new TemplateDataObserver(fragment,1));
                LifecycleOwner viewLifecycleOwner2 = this$0.getViewLifecycleOwner();
                pagedResponse.getMeta().observe(viewLifecycleOwner2, new TemplateDataObserver(fragment,2));

                break;

            case 1:
                TemplateListFragment this$01 = fragment;
                PagedList pagedResult = (PagedList) obj;
                int i2 = TemplateListFragment.INITIAL_OFFSET;
                e_2.j(this$01, "this$0");
                AppTemplateAdapter entitySearchViewModel = this$01.adapter;
                if (entitySearchViewModel != null) {
                    entitySearchViewModel.submitList(pagedResult);
                    return;
                } else {
                    // An unset adapter ends this branch with a thrown exception instead of
                    // submitting the list.
                    e_2.t("adapter");
                    throw null;
                }

            default:
                TemplateListFragment this$02 = this.fragment;
                ResponseMeta responseMeta = (ResponseMeta) obj;
                int i3 = TemplateListFragment.INITIAL_OFFSET;
                e_2.j(this$02, "this$0");
                e_2.i(responseMeta, "responseMeta");
                // Status codes used below: 4 loading, 0 success, 2 network error, 1 server error,
                // and any other value is handled as a local error.
                int i4 = responseMeta.getStatus();
                if (i4 == 4) {// loading
                    AppTemplateAdapter appTemplateAdapter = this$02.adapter;
                    if (appTemplateAdapter != null) {
                        appTemplateAdapter.startLoading();
                        return;
                    } else {
                        e_2.t("adapter");
                        throw null;
                    }
                } else if (i4 == 0) {// success
                    AppTemplateAdapter appTemplateAdapter2 = this$02.adapter;
                    if (appTemplateAdapter2 == null) {
                        e_2.t("adapter");
                        throw null;
                    }
                    appTemplateAdapter2.stopLoading();
                    // For the first page the list is scrolled back to position 0 so the new
                    // results are shown from the top.
                    if (responseMeta.getFirst()) {
                        View view = this$02.getView();
                        RecyclerView.LayoutManager layoutManager = ((RecyclerView) (view == null ? null : view.findViewById(R.id.templateList))).getLayoutManager();
                        if (layoutManager != null) {
                            layoutManager.scrollToPosition(0);
                        }
                    }
                    // Example: a first page with count 0 shows the no-templates message; a later
                    // page with count 0 calls finishLoading and leaves the list as it is; any
                    // nonzero count shows the list.
                    if (responseMeta.getCount() == 0) {
                        if (responseMeta.getFirst()) {
                            String string = this$02.getString(R.string.no_template_found);
                            e_2.i(string, "getString(R.string.no_template_found)");
                            this$02.showEmptyMessage(string);
                            return;
                        } else {
                            AppTemplateAdapter appTemplateAdapter3 = this$02.adapter;
                            if (appTemplateAdapter3 != null) {
                                appTemplateAdapter3.finishLoading();
                                return;
                            } else {
                                e_2.t("adapter");
                                throw null;
                            }
                        }
                    } else {
                        // 0 and 8 are View.VISIBLE and View.GONE, so the list is shown and the
                        // empty layout hidden.
                        View view2 = this$02.getView();
                        ((RecyclerView) (view2 == null ? null : view2.findViewById(R.id.templateList))).setVisibility(0);
                        View view3 = this$02.getView();
                        ((LinearLayout) (view3 == null ? null : view3.findViewById(R.id.noAppTemplateLayout))).setVisibility(8);
                        return;
                    }
                } else if (i4 == 2) {// network error
                    // Each error branch shows its message through showEmptyMessage first and then
                    // calls stopLoading, so the adapter leaves its loading state after a failure.
                    String string2 = this$02.getString(R.string.network_error_warning);
                    e_2.i(string2, "getString(R.string.network_error_warning)");
                    this$02.showEmptyMessage(string2);
                    AppTemplateAdapter appTemplateAdapter4 = this$02.adapter;
                    if (appTemplateAdapter4 != null) {
                        appTemplateAdapter4.stopLoading();
                        return;
                    } else {
                        e_2.t("adapter");
                        throw null;
                    }
                } else if (i4 == 1) {// server error
                    String string3 = this$02.getString(R.string.server_side_error_warning);
                    e_2.i(string3, "getString(R.string.server_side_error_warning)");
                    this$02.showEmptyMessage(string3);
                    AppTemplateAdapter appTemplateAdapter5 = this$02.adapter;
                    if (appTemplateAdapter5 != null) {
                        appTemplateAdapter5.stopLoading();
                        return;
                    } else {
                        e_2.t("adapter");
                        throw null;
                    }
                } else {// local error
                    // Any status outside 0, 1, 2 and 4, including codes not known here, lands in
                    // this branch.
                    String string4 = this$02.getString(R.string.local_error_warning);
                    e_2.i(string4, "getString(R.string.local_error_warning)");
                    this$02.showEmptyMessage(string4);
                    AppTemplateAdapter appTemplateAdapter6 = this$02.adapter;
                    if (appTemplateAdapter6 != null) {
                        appTemplateAdapter6.stopLoading();
                        return;
                    } else {
                        e_2.t("adapter");
                        throw null;
                    }
                }


        }

    }
}
