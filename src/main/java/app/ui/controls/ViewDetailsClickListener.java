/*
 * Click listener bound to the details activity. Its type code, set at construction, decides
 * between going back and starting a record check-out.
 */
package app.ui.controls;

import android.view.View;

import app.details.viewmodel.CheckOutRecordCoroutine;
import app.details.viewmodel.DetailsViewModel;

import com.caltedor.android.view.details.ViewDetailsActivity;

public final class ViewDetailsClickListener implements View.OnClickListener {
    public final int type;
    public final ViewDetailsActivity activity;
    public ViewDetailsClickListener(ViewDetailsActivity activityObj, int typeId){
        type=typeId;
        activity=activityObj;
    }

    @Override
    public final void onClick(View view) {
        // 0 navigates back, anything else checks the record out
        switch(type){
            case 0:{
                ViewDetailsActivity host=activity;
                ViewDetailsActivity.Companion companion=ViewDetailsActivity.Companion;
                host.onBackPressed();
                break;
            }
            default:{
                ViewDetailsActivity host=activity;
                ViewDetailsActivity.Companion companion=ViewDetailsActivity.Companion;
                // As in the schedule listener, the menu is hidden before the action starts.
                host.hideMenu();
                DetailsViewModel viewModel= host.getViewModel();
                // Check-out work runs as a CheckOutRecordCoroutine built from the view model and
                // handed, together with the view model's scope, to the coroutine helper, so the
                // work is tied to the view model and not to this click.
                kotlinx.coroutines.a_2.i(viewModel.getScope(),null,0,new CheckOutRecordCoroutine(viewModel,null),3,null);
            }
        }
    }

}
