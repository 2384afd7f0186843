/*
 * Binds three kinds of observed values to the company information screen, using one observer class
 * whose switching_field picks the handler. A value of 0 shows the user name and email from an
 * AppListState. A value of 1 fills the website, contact, country and address rows and the logo
 * from a ClientDetails. Any other value swaps the scroll content and the loader for a loading
 * flag. Each handler looks its widgets up through owner.getView() on every write, so it needs the
 * fragment's view to exist; a null view becomes a null cast and a NullPointerException on the next
 * method call.
 */
package app.clientdetails;

import android.util.Patterns;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.caltedor.android.R;
import com.caltedor.android.model.ClientDetails;

import app.main.AppListState;
import app.workflow.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import qp.l_2;
import qp.o_2;

public final class ClientDetailsObserver implements Observer {
    /**
     * Fixed at construction; it selects the branch of onChanged and with it the type obj must
     * have: AppListState for 0, ClientDetails for 1, Boolean for anything else. A mismatched value
     * fails with ClassCastException.
     */
    public final int switching_field;
    /**
     * The fragment whose views are updated; it is checked for null on every call, so a null owner
     * fails there rather than at construction.
     */
    public final CompanyInformationFragment owner;

    @Override
    public final void onChanged(Object obj) {
        ClientDetails clientDetails;
        View view;
        switch (this.switching_field) {
            case 0:
                CompanyInformationFragment clientDetailsFragment = this.owner;
                AppListState appListState = (AppListState) obj;
                int i2 = CompanyInformationFragment.NO_ERROR_CODE;
                Intrinsics.checkNotNullParameter(clientDetailsFragment, "this$0");
                // A null state leaves both text views unchanged.
                if (appListState != null) {
                    view = clientDetailsFragment.getView();
                    ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.titleText))).setText(appListState.userName);
                    view = clientDetailsFragment.getView();
                    ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.textViewEmail))).setText(appListState.email);
                    return;
                }
                return;
            case 1:
                CompanyInformationFragment clientDetailsFragment2 = this.owner;
                ClientDetails client = (ClientDetails) obj;
                int i3 = CompanyInformationFragment.NO_ERROR_CODE;
                Intrinsics.checkNotNullParameter(clientDetailsFragment2, "this$0");
                // A null client leaves every row as it was, including the logo.
                if (client != null) {
                    view = clientDetailsFragment2.getView();
                    // The website text is set even when it fails validation; only its colour and
                    // its enabled state depend on the checks below.
                    AppCompatTextView appCompatTextView = (AppCompatTextView) (view == null ? null : view.findViewById(R.id.companyWebsiteEt));
                    clientDetails = client;
                    appCompatTextView.setText(client.getWebsite());
                    // Both checks must pass: URLUtil.isValidUrl needs a recognised scheme prefix,
                    // and Patterns.WEB_URL must match the whole string. A bare host name without a
                    // scheme fails the first check, so it is shown in the add-value colour and
                    // disabled. String.valueOf turns a null website into the text "null".
                    if (URLUtil.isValidUrl(clientDetails.getWebsite()) && Patterns.WEB_URL.matcher(String.valueOf(clientDetails.getWebsite())).matches()) {
                        view = clientDetailsFragment2.getView();
                        ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.companyWebsiteEt))).setTextColor(clientDetailsFragment2.getResources().getColor(R.color.details_section_text_color));
                        view = clientDetailsFragment2.getView();
                        ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.companyWebsiteEt))).setEnabled(true);
                    } else {
                        view = clientDetailsFragment2.getView();
                        ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.companyWebsiteEt))).setTextColor(clientDetailsFragment2.getResources().getColor(R.color.add_value_text_color));
                        view = clientDetailsFragment2.getView();
                        ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.companyWebsiteEt))).setEnabled(false);
                    }
                    // Each contact row follows the same rule: a blank value hides the row with
                    // GONE, so it takes no space, and any other value makes it visible and sets
                    // its text. Visibility is set in both branches because an earlier emission may
                    // have hidden the row.
                    if (AppUtils.isBlank(clientDetails.getContacts().getPrimaryContactEmail())) {
                        view = clientDetailsFragment2.getView();
                        ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.summaryEmail))).setVisibility(View.GONE);
                    } else {
                        view = clientDetailsFragment2.getView();
                        ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.summaryEmail))).setVisibility(View.VISIBLE);
                        view = clientDetailsFragment2.getView();
                        ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.summaryEmail))).setText(clientDetails.getContacts().getPrimaryContactEmail());
                    }
                    if (AppUtils.isBlank(clientDetails.getContacts().getPrimaryContactNumber())) {
                        view = clientDetailsFragment2.getView();
                        ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.summaryPhoneNumber))).setVisibility(View.GONE);
                    } else {
                        view = clientDetailsFragment2.getView();
                        ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.summaryPhoneNumber))).setVisibility(View.VISIBLE);
                        view = clientDetailsFragment2.getView();
                        ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.summaryPhoneNumber))).setText(clientDetails.getContacts().getPrimaryContactNumber());
                    }
                    if (AppUtils.isBlank(clientDetails.getContacts().getPrimaryContactPerson())) {
                        view = clientDetailsFragment2.getView();
                        ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.summaryName))).setVisibility(View.GONE);
                    } else {
                        view = clientDetailsFragment2.getView();
                        ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.summaryName))).setText(clientDetails.getContacts().getPrimaryContactPerson());
                        view = clientDetailsFragment2.getView();
                        ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.summaryName))).setVisibility(View.VISIBLE);
                    }
                    // Country has its own row and is not part of the address summary built below.
                    if (AppUtils.isBlank(clientDetails.getAddress().getCountry())) {
                        view = clientDetailsFragment2.getView();
                        ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.summaryCountry))).setVisibility(View.GONE);
                    } else {
                        view = clientDetailsFragment2.getView();
                        ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.summaryCountry))).setText(clientDetails.getAddress().getCountry());
                        view = clientDetailsFragment2.getView();
                        ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.summaryCountry))).setVisibility(View.VISIBLE);
                    }
                    // The address row is hidden only when all four parts are blank; one non-blank
                    // part is enough to show it.
                    if (AppUtils.isBlank(clientDetails.getAddress().getAddressLine1()) && AppUtils.isBlank(clientDetails.getAddress().getCity()) && AppUtils.isBlank(clientDetails.getAddress().getState()) && AppUtils.isBlank(clientDetails.getAddress().getAddressLine2())) {
                        view = clientDetailsFragment2.getView();
                        ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.summaryAddress))).setVisibility(View.GONE);
                    } else {
                        view = clientDetailsFragment2.getView();
                        ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.summaryAddress))).setVisibility(View.VISIBLE);
                        String summaryAddress = clientDetailsFragment2.requireContext().getString(R.string.summary_address, clientDetails.getAddress().getAddressLine1(), clientDetails.getAddress().getAddressLine2(), clientDetails.getAddress().getCity(), clientDetails.getAddress().getState());
                        Intrinsics.checkNotNullExpressionValue(summaryAddress, "requireContext().getString(\n                        R.string.summary_address,\n                        client.address.addressLine1,\n                        client.address.addressLine2,\n                        client.address.city,\n                        client.address.state,\n                    )");
                        // Tidies the separators left behind by empty address parts
                        String s = l_2.B(o_2.S(o_2.R(o_2.S(l_2.B(o_2.R(summaryAddress, ", "), ", , ", ", ", false, 4), ", "), ", "), ", "), ", , ", ", ", false, 4);
                        view = clientDetailsFragment2.getView();
                        ((AppCompatTextView) (view == null ? null : view.findViewById(R.id.summaryAddress))).setText(s);
                    }
                    // Runs only for a non-null client, after all text rows have been filled.
                    clientDetailsFragment2.loadProfileImage(clientDetails.getLogo());
                    return;
                }
                return;
            default:
                CompanyInformationFragment clientDetailsFragment4 = this.owner;
                Boolean bool = (Boolean) obj;
                int i4 = CompanyInformationFragment.NO_ERROR_CODE;
                Intrinsics.checkNotNullParameter(clientDetailsFragment4, "this$0");
                // A null loading flag throws here instead of being treated as false.
                Intrinsics.checkNotNullExpressionValue(bool,"isLoading");
                // True hides the scroll view and shows the Lottie loader, and false does the
                // reverse, so exactly one of the two is visible after each emission.
                if(bool) {
                    view = clientDetailsFragment4.getView();
                    ((ScrollView) (view == null ? null : view.findViewById(R.id.scrollView2))).setVisibility(View.GONE);
                    view = clientDetailsFragment4.getView();
                    ((LottieAnimationView) (view == null ? null : view.findViewById(R.id.ivLoader))).setVisibility(View.VISIBLE);
                }else{
                    view = clientDetailsFragment4.getView();
                    ((ScrollView) (view == null ? null : view.findViewById(R.id.scrollView2))).setVisibility(View.VISIBLE);
                    view = clientDetailsFragment4.getView();
                    ((LottieAnimationView) (view == null ? null : view.findViewById(R.id.ivLoader))).setVisibility(View.GONE);
                }
        }
    }

    /**
     * globalID becomes switching_field: pass 0, 1 or any other value to choose what this observer
     * handles.
     */
    public ClientDetailsObserver(CompanyInformationFragment fragment, int globalID) {
        this.switching_field = globalID;
        this.owner=fragment;
    }
}
