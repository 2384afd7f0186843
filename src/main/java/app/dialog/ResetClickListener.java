package app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.caltedor.android.R;

/**
 * an event listener class which will be triggered if user clicked on reset button in InputDialog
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
    public final InputDialog fragment;

    //Constructor
    public ResetClickListener(InputDialog fragment, int type){
        this.type = type;  // type 0 resets the dialog, any other type clears the edit text
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
            // Any type other than 0 falls to the clear branch, so callers must pass exactly 0 to
            // get a full reset.
            switch (this.type) {
                case 0: //This will reset the dialog
                    fragment.resetDialog();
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
