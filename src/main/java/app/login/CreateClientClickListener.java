package app.login;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.caltedor.android.R;
import com.caltedor.android.view.login.CreateClientActivity;

import app.login.coroutine.CreateClientViewModel;
import app.workflow.KeyboardUtils;

import kotlin.text.StringsKt;

/**
 * a class which will be triggered if user clicked on a button in CreateClient UI,
 * here user can fill and submit the company name
 */
public final class CreateClientClickListener implements View.OnClickListener {

    /**
     * type defines which type will be executed
     */
    public final int type;

    /**
     * activity object to perform actual operation of its position
     */
    public final CreateClientActivity activity;


    public CreateClientClickListener(CreateClientActivity activity, int type){
        this.type = type;  // types [0 : backButton] [1: clientHelpButton] [2: logoutButton] [3: continue(submit)Button]
                        //[4:cameraButton] [any other: galleryButton]
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
            // Types 0 to 4 are matched exactly and every other value opens the gallery, so a wrong
            // type silently opens the gallery.
            switch (this.type) {
                case 0: //Close activity with a back Button
                    activity.onBackPressed();
                    break;
                case 1:  //Open ClientDialog
                    final DataCenterDialog dialog = new DataCenterDialog();
                    //showing a dailog on front of CreateClientActivity
                    dialog.show(activity.getSupportFragmentManager(), null);
                    break;
                case 2: //if logOut Button is pressed
                    activity.getViewModel().logout();
                    break;
                case 3: //if submit button is pressed
                    // The keyboard is hidden before validation, so it also closes when the name is
                    // rejected.
                    KeyboardUtils.hideKeyboard(activity); // hide the keyboard

                    // retrieve entered company name and remove surrounding spaces
                    String clientName = StringsKt.trim((CharSequence) String.valueOf(((AppCompatEditText) activity.findViewById(R.id.companyNameEditText)).getText())).toString();
                    // Checks leave hasSuccess true only when all pass; further field checks can
                    // clear it before the save below.
                    boolean hasSuccess = true;
                    // The name was already trimmed, so input made only of spaces is caught here as
                    // empty.
                    if(StringsKt.isBlank(clientName)){
                        // if client name is empty
                        ((AppCompatEditText) activity.findViewById(R.id.companyNameEditText)).setError(activity.getString(R.string.company_name_empty));
                        hasSuccess = false;
                    }

                    if(hasSuccess){
                        // Only a non-blank, trimmed name reaches the view model; for "  Acme  " it
                        // receives "Acme".
                        CreateClientViewModel clientViewModel =  activity.getClientViewModel();
                        clientViewModel.saveClient(clientName);
                    }
                    break;

                case 4: //Open camera
                    activity.openCameraCapture();
                    break;

                default: //Opens gallery
                    activity.openGalleryCapture();
                    break;

            }
    }



}
