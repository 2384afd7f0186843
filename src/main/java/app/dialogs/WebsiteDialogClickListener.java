/*
 * Handles the buttons of a settings bottom-sheet dialog, chosen by kind. Kind 0 trims the website
 * text from the dialog's field, stores it on the current client details through the view model,
 * and closes the dialog. Any other kind only closes it. Both kinds act on the fragment given at
 * construction.
 */
package app.dialogs;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.caltedor.android.R;
import com.caltedor.android.model.ClientDetails;

import companyinfo.viewmodel.EditCompanyInformationViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class WebsiteDialogClickListener implements View.OnClickListener {
    /**
     * 0 selects save-and-close, and any other value only closes the dialog.
     */
    public final int kind;
    public final SettingsDialogFragment owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SettingsDialogFragment settingsDialogFragment = this.owner;
                int i = SettingsDialogFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(settingsDialogFragment, "this$0");
                EditCompanyInformationViewModel editCompanyInformationViewModel = (EditCompanyInformationViewModel) settingsDialogFragment.viewModel.getValue();
                View view2 = settingsDialogFragment.getView();
                // The fragment's view must exist here, because the edit text is found through it
                // before getText is called. Trimming drops outer whitespace, so "  abc " is stored
                // as "abc".
                String trim = StringsKt.trim(String.valueOf(((AppCompatEditText) (view2 == null ? null : view2.findViewById(R.id.websiteEt))).getText())).toString();
                Objects.requireNonNull(editCompanyInformationViewModel);
                Intrinsics.checkNotNullParameter(trim, "website");
                ClientDetails value = editCompanyInformationViewModel.clientDetails.getValue();
                // If no client details are loaded, nothing is saved, but the dialog still closes
                // below.
                if (value != null) {
                    value.setWebsite(trim);
                    // The website is set on the current object first, so updateClient receives the
                    // edited details.
                    editCompanyInformationViewModel.updateClient(value);
                }
                settingsDialogFragment.dismiss();
                return;
            default:
                // The owner is used here only through its BottomSheetDialogFragment type, to
                // dismiss the dialog.
                com.google.android.material.bottomsheet.BottomSheetDialogFragment dialogFragment = this.owner;
                int i2 = SettingsDialogFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
        }
    }

    public WebsiteDialogClickListener(SettingsDialogFragment settingsDialogFragment, int i) {
        this.kind = i;
        this.owner = settingsDialogFragment;
    }
}
