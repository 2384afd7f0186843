/*
 * Handles the clicks of the company information screen, with one listener class serving every
 * button through the kind number given at construction. Kinds 0, 1, 8 and 9, and any number no
 * case matches, read the text shown in one of the fragment's views. They pass it to another app as
 * a map, mail, dial or web intent, started from the clicked view's context. Kinds 2 and 3 set TRUE
 * on the fragment view model's validation and upload status. Kind 4 hides the keyboard and goes
 * back, and kinds 5 to 7 open edit dialogs in the fragment's child fragment manager.
 */
package app.clientdetails;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.caltedor.android.R;

import app.dialogs.EditCompanyInformationDialog;
import app.dialogs.EditCompanyWebsiteDialog;
import app.event.SingleEvent;
import app.workflow.KeyboardUtils;

import java.net.URLEncoder;
import java.util.Arrays;

public final class ClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 to 9 have their own case and every other value, negatives
     * included, falls to the website branch.
     */
    public final int kind;
    public final CompanyInformationFragment fragment;

    /**
     * The switch has only a default branch, so the fragment is stored whatever the kind.
     */
    public ClickListener(CompanyInformationFragment fragment, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.fragment = fragment;
        }
    }

    public final void onClick(View it) {
        switch (this.kind) {

            case 0: {
                CompanyInformationFragment fragment = this.fragment;
                {
                    Intent geoIntent = new Intent("android.intent.action.VIEW");

                    // With the 0,0 position the query text decides what the map shows; an address
                    // of Main St 5 becomes geo:0,0?q=Main+St+5, because URLEncoder turns spaces
                    // into plus signs.
                    String format = "geo:0,0?q=%s";
                    Object[] args = new Object[1];

                    View view = fragment.getView();

                    AppCompatTextView addressView = (AppCompatTextView) view.findViewById(R.id.summaryAddress);


                    String address = addressView.getText().toString();
                    // Encoding keeps characters such as & or ? in the address from splitting the
                    // query string.
                    String encodedString = URLEncoder.encode(address);
                    args[0] = encodedString;
                    // Arrays.copyOf only passes a one-element copy of args as the varargs of
                    // format.
                    String data = String.format(format, Arrays.copyOf(args, 1));

                    geoIntent.setData(Uri.parse(data));
                    View clickedView = it;
                    clickedView.getContext().startActivity(geoIntent);
                }
                return;
            }


            case 1: {
                CompanyInformationFragment fragment = this.fragment;
                {
                    Intent geoIntent = new Intent("android.intent.action.VIEW");

                    String format = "geo:0,0?q=%s";
                    Object[] args = new Object[1];

                    View view = fragment.getView();


                    // Same steps as case 0, but the query is the country text, so the map searches
                    // for the country as a whole.
                    AppCompatTextView countryView = (AppCompatTextView) view.findViewById(R.id.summaryCountry);


                    String country = countryView.getText().toString();
                    String encodedString = URLEncoder.encode(country);
                    args[0] = encodedString;
                    String data = String.format(format, Arrays.copyOf(args, 1));

                    geoIntent.setData(Uri.parse(data));

                    View clickedView = it;
                    clickedView.getContext().startActivity(geoIntent);
                }
                return;
            }


            case 2: {
                CompanyInformationFragment fragment = this.fragment;
                {
                    // Each click posts TRUE, so repeated clicks each emit a value.
                    fragment.getVm().validationStatus.setValue(Boolean.TRUE);
                }
                return;
            }


            case 3: {
                CompanyInformationFragment fragment = this.fragment;
                {
                    // Like case 2, every click sets TRUE again, here on uploadStatus.
                    fragment.getVm().uploadStatus.setValue(Boolean.TRUE);
                }
                return;
            }


            case 4: {
                CompanyInformationFragment fragment = this.fragment;
                {
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, so this case needs the fragment attached at click time; the
                    // keyboard is hidden before goBack runs.
                    Context context = fragment.requireContext();
                    KeyboardUtils.hideKeyboard(context, it);
                    fragment.goBack();
                }
                return;
            }


            case 5: {
                CompanyInformationFragment fragment = this.fragment;
                {
                    EditCompanyInformationDialog editDialog = new EditCompanyInformationDialog();
                    // parentFragment is assigned before show, so the dialog already holds the
                    // fragment when the child manager starts it.
                    editDialog.parentFragment = fragment;
                    FragmentManager fragmentManager = fragment.getChildFragmentManager();

                    String tag = "EditCompanyInformationActivity";
                    // The tag names the dialog inside the child fragment manager, which lets it be
                    // found there again.
                    editDialog.show(fragmentManager, tag);
                }
                return;
            }


            case 6: {
                CompanyInformationFragment fragment = this.fragment;
                {

                    // Same as case 5: this second button opens the same dialog class under the
                    // same tag.
                    EditCompanyInformationDialog editDialog = new EditCompanyInformationDialog();

                    editDialog.parentFragment = fragment;

                    FragmentManager fragmentManager = fragment.getChildFragmentManager();

                    String tag = "EditCompanyInformationActivity";

                    editDialog.show(fragmentManager, tag);
                }
                return;
            }


            case 7: {
                CompanyInformationFragment fragment = this.fragment;
                {
                    EditCompanyWebsiteDialog editDialog = new EditCompanyWebsiteDialog();
                    FragmentManager fragmentManager = fragment.getChildFragmentManager();

                    String tag = "EditCompanyWebsiteDialog";
                    editDialog.show(fragmentManager, tag);
                }
                return;
            }


            case 8: {
                CompanyInformationFragment fragment = this.fragment;
                {


                    // SENDTO with a mailto: uri limits the handling apps to mail clients; the
                    // shown email text is appended without encoding.
                    Intent emailIntent = new Intent("android.intent.action.SENDTO");
                    String address = "mailto:";
                    StringBuilder builder = new StringBuilder();
                    builder.append(address);

                    View view = fragment.getView();

                    AppCompatTextView emailView = (AppCompatTextView) view.findViewById(R.id.summaryEmail);


                    CharSequence email = emailView.getText();
                    address = builder.append(email).toString();
                    Uri uri = Uri.parse(address);
                    emailIntent.setData(uri);


                    View clickedView = it;
                    clickedView.getContext().startActivity(emailIntent);
                }
                return;
            }


            case 9: {
                CompanyInformationFragment fragment = this.fragment;
                {
                    // DIAL opens the dialer with the number filled in but does not place the call;
                    // a shown text of 555 123 gives tel:555 123.
                    Intent phoneIntent = new Intent("android.intent.action.DIAL");
                    String number = "tel:";
                    StringBuilder builder = new StringBuilder();
                    builder.append(number);


                    View view = fragment.getView();


                    AppCompatTextView phoneView = (AppCompatTextView) view.findViewById(R.id.summaryPhoneNumber);


                    CharSequence phone = phoneView.getText();
                    number = builder.append(phone).toString();
                    Uri uri = Uri.parse(number);

                    phoneIntent.setData(uri);
                    View clickedView = it;
                    clickedView.getContext().startActivity(phoneIntent);
                }
                return;
            }


            default: {
                CompanyInformationFragment fragment = this.fragment;
                {
                    // Reached by every kind no case above handles; the website field's text
                    // becomes the uri unchanged, with no encoding or scheme added.
                    Intent i = new Intent("android.intent.action.VIEW");
                    View view = fragment.getView();
                    AppCompatTextView websiteView = (AppCompatTextView) view.findViewById(R.id.companyWebsiteEt);

                    Uri uri = Uri.parse(String.valueOf(websiteView.getText()));
                    i.setData(uri);
                    View clickedView = it;
                    clickedView.getContext().startActivity(i);
                }
                return;
            }


        }
    }
}
