package app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.caltedor.android.R;

/**
 * an event listener class which will be triggered if user clicked on the ok or clear button in EditTextDialog
 *
 */
public final class ResetClickListener implements View.OnClickListener {

    /**
     * type defines which type will be executed
     */
    public final int type;

    /**
     * fragment object to perform actual operation of its position
     */
    public final EditTextDialog fragment;

    //Constructor
    public ResetClickListener(EditTextDialog fragment, int type){
        this.type = type;  // type 0 confirms the dialog's text, any other type clears the edit text
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
            // Any type other than 0 falls to the clear branch, so callers must pass exactly 0 to
            // confirm.
            switch (this.type) {
                case 0: //This will confirm the entered text and close the dialog
                    fragment.onConfirm();
                    break;
                default: //This will clear the edit text
                    // getView() is null before the view is created or after it is destroyed, so
                    // this branch relies on the dialog being shown.
                    View layout = fragment.getView();
                    ((AppCompatEditText) layout.findViewById(R.id.editText)).setText("", TextView.BufferType.EDITABLE);
                    break;
            }
    }
}
