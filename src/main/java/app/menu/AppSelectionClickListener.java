/*
 * Handles five kinds of click on the app selection screen, choosing the behaviour by the action
 * number given at construction, with any value from 4 upward taking the last branch. Almost every
 * branch works through the owning fragment's view model, which must already be set when a click
 * arrives, or a Kotlin uninitialized-property exception is thrown. Depending on the action, a
 * click opens a client URL, clears or refreshes the search, marks apps as loading, or posts a
 * one-shot success event and hides the keyboard.
 */
package app.menu;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.event.SingleEvent;
import app.selection.AppSelectionViewModel;
import app.workflow.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

import com.caltedor.android.R;
import com.caltedor.android.model.RoutingUrls;
import com.caltedor.android.model.UserRoutingDetails;
import com.caltedor.android.view.main.fragments.AppSelectionFragment;

import kotlin.text.StringsKt;

public final class AppSelectionClickListener implements View.OnClickListener {

    /**
     * Fixed branch selector: 0 opens a URL, 1 is the search button, 2 refreshes, 3 sets the
     * loading flag, and anything else posts the success event.
     */
    public final int action;

    public final AppSelectionFragment owner;

    public AppSelectionClickListener(AppSelectionFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
     switch (action) {
         case 0: {
             AppSelectionFragment fragment = owner;
             int classInit = AppSelectionFragment.defaultIndex;
             Intrinsics.checkNotNullParameter(fragment, "this$0");
             AppSelectionViewModel viewModel = fragment.viewModel;
             // viewModel is a late-initialized field; a null here means the fragment has not set
             // it yet, so the click fails with an exception rather than continuing.
             if (viewModel == null) {
                 Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                 throw null;
             }
             // Walks from routing details to routing URLs to the client app URL, stopping at the
             // first null, so url stays null if any step is missing.
             String url = null;
             UserRoutingDetails details = viewModel.getUserRoutingDetails();
             if (details != null) {
                 RoutingUrls routingUrls = details.getRoutingUrls();
                 if (routingUrls != null) {
                     url = routingUrls.getClientAppUrl();
                 }
             }
             // Falls back to the site link string resource when any link in that chain is missing,
             // so openUrl never receives null.
             if (url == null) {
                 url = fragment.getString(R.string.str_site_link);
                 Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.str_site_link)");
             }
             fragment.openUrl(url);
             return;
         }
         case 1: {
             AppSelectionFragment fragment = owner;
             int classInit = AppSelectionFragment.defaultIndex;
             Intrinsics.checkNotNullParameter(fragment, "this$0");
             View root = fragment.getView();
             Editable text = ((AppCompatEditText) (root == null ? null : root.findViewById(R.id.edtSearch))).getText();
             // Trims whitespace before the test, so a field holding only spaces counts as empty
             // and triggers a refresh; a null Editable becomes the text "null", which takes the
             // clear branch and then finds nothing to clear.
             String query = String.valueOf(text == null ? null : StringsKt.trim(text));
             // When text is present the button acts as a clear control; only an empty field asks
             // the view model to reload the app list.
             if (query.length() > 0) {
                 root = fragment.getView();
                 text = ((AppCompatEditText) (root == null ? null : root.findViewById(R.id.edtSearch))).getText();
                 if (text != null) {
                     text.clear();
                 }
             } else {
                 AppSelectionViewModel viewModel = fragment.viewModel;
                 if (viewModel == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                     throw null;
                 }
                 viewModel.refreshAppList();
             }
             return;
         }
         case 2: {
             AppSelectionFragment fragment = owner;
             int classInit = AppSelectionFragment.defaultIndex;
             Intrinsics.checkNotNullParameter(fragment, "this$0");
             AppSelectionViewModel viewModel = fragment.viewModel;
             if (viewModel == null) {
                 Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                 throw null;
             }
             viewModel.refreshAppList();
             return;
         }
         case 3: {
             AppSelectionFragment fragment = owner;
             int classInit = AppSelectionFragment.defaultIndex;
             Intrinsics.checkNotNullParameter(fragment, "this$0");
             AppSelectionViewModel viewModel = fragment.viewModel;
             if (viewModel == null) {
                 Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                 throw null;
             }
             // Sets the loading LiveData directly to true; this listener never sets it back to
             // false.
             viewModel.isLoadingApps().setValue(Boolean.TRUE);
             return;
         }
         default: {
             AppSelectionFragment fragment = owner;
             int classInit = AppSelectionFragment.defaultIndex;
             Intrinsics.checkNotNullParameter(fragment, "this$0");
             AppSelectionViewModel viewModel = fragment.viewModel;
             if (viewModel == null) {
                 Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                 throw null;
             }
             // Posts true wrapped in a SingleEvent, then hides the keyboard using the clicked
             // view.
             viewModel.getSuccessEvent().setValue(new SingleEvent<>(Boolean.TRUE));
             KeyboardUtils.hideKeyboard(fragment.requireContext(), it);
             return;
         }
     }
    }
}
