package app.dialog;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.caltedor.android.R;

import app.workflow.AppUtils;

/**
 * a class which will be triggered if user clicked on close or submit/done button in PasteWeblinkFragment
 * here user can fill and submit webUrl,
 */
public final class WebUrlSubmitClickListener implements View.OnClickListener {

    /**
     * type defines which type will be executed
     */
    public final int type;

    /**
     * fragment object to perform actual operation of its position
     */
    public final PasteWeblinkFragment fragment;


    public WebUrlSubmitClickListener(PasteWeblinkFragment fragment, int type){
        this.type = type;  // type 0 dismisses the dialog, any other type submits the web url
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
            // Only type 0 closes without reading input; every other value takes the submit path.
            switch (this.type) {
                case 0:
                    // Just Dismiss the dialog
                    fragment.dismiss();
                    break;
                default:
                    //get URl from PasteWeblinkFragment layout
                    View layout= fragment.getView();
                    // String.valueOf turns a null Editable into the text "null", which is not
                    // blank and goes on to the URL check.
                    String weblink = String.valueOf(((AppCompatEditText) layout.findViewById(R.id.webUrlEditText)).getText());

                    // Blank input is rejected before the URL check, so the two cases show
                    // different messages.
                    if (!AppUtils.isBlank(weblink)) {  // if weblink is not blank
                        if (AppUtils.isValidUrl(weblink)) {    // if webLink is correct
                            // A missing listener does not block dismissal: a valid URL always
                            // closes the dialog.
                            if (fragment.listener != null) {// if listener is not null
                                fragment.listener.onSubmit(weblink);
                            }
                            fragment.dismiss(); // dismiss the dialog
                        } else {
                            //webLink is not valid
                            Toast.makeText(fragment.getLifecycleActivity(), R.string.url_is_not_valid, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // if webLink is empty
                        Toast.makeText(fragment.getLifecycleActivity(), R.string.url_cant_be_empty, Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
    }
}
