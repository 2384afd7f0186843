/*
 * Observer for the multi-selector item details screen. Its constructor's type code decides whether
 * an emitted String goes into the subtitle or an emitted paging item becomes the title.
 */
package app.ui.controls;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.caltedor.android.R;
import com.caltedor.android.custom.paging.PagingItem;
import com.caltedor.android.view.details.MultiSelectorItemDetailsActivity;

import app.ui.util.AppExtensionsKt;

public final class ViewTextObserver implements Observer {
    public ViewTextObserver(MultiSelectorItemDetailsActivity activity, int observeType) {
        type = observeType;
        this.activity=activity;
    }

    /**
     * Fixed at construction. The observed LiveData must emit a String for 0 and a PagingItem
     * otherwise, since onChanged casts without checking.
     */
    public final int type;
    public final MultiSelectorItemDetailsActivity activity;


    @Override
    public final void onChanged(Object o) {
        // 0 updates the subtitle, anything else the title built from the paging item
        switch (type){
            case 0:{
                AppCompatActivity host=activity;
                String subTitle=(String)o;
                int i=MultiSelectorItemDetailsActivity.DEFAULT_FLAG;
                ((AppCompatTextView)host.findViewById(R.id.subTitleText)).setText(subTitle);
                break;
            }
            default:{
                AppCompatActivity host=activity;
                PagingItem pagingItem1=(PagingItem)o;
                int i=MultiSelectorItemDetailsActivity.DEFAULT_FLAG;
                AppCompatTextView titleText=((AppCompatTextView)host.findViewById(R.id.titleText));
                String displayName= AppExtensionsKt.displayName(pagingItem1,host);
                // A null display name is shown as an empty title instead of being passed to
                // setText.
                if(displayName==null)displayName="";
                titleText.setText(displayName);
            }
        }
    }
}
