/*
 * Updates a template list screen from two LiveData streams that share the fragment's loader, list
 * and empty-layout views. A loading flag shows the loader and hides the rest, or hides only the
 * loader when loading ends. A result either fills the adapter and shows the list, shows a
 * no-templates message for empty or null data, or shows an error message picked from the exception
 * type. The two handlers touch overlapping views, so what the screen ends up showing depends on
 * the order their updates arrive.
 */
package template;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.caltedor.android.R;
import com.caltedor.android.model.NetworkException;
import com.caltedor.android.model.exceptions.ServerException;

import app.event.ErrorResult;
import app.event.Result;
import app.event.SuccessResult;
import app.templates.TemplateAdapter;

import java.util.ArrayList;
import java.util.Collection;

import t1.e_2;

/**
 * Reacts to the loading flag (kind 0) or to the template result (other kinds)
 * and updates the loader, the template list and the empty/error layout.
 */

public final class TemplateVisibilityObserver implements Observer {
    /**
     * 0 handles the loading flag; any other value handles results.
     */
    public final int kind;
    public final TemplateListFragment2 owner;

    public TemplateVisibilityObserver(TemplateListFragment2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                TemplateListFragment2 this$0 = owner;
                Boolean it = (Boolean) obj;

                int baseValue = TemplateListFragment2.baseValue;
                e_2.j(this$0, "this$0");
                e_2.i(it, "it");
                // True hides both the list and the empty layout; false hides only the loader,
                // leaving them as the result handler last set them.
                if (it.booleanValue()) {
                    View view = this$0.getView();
                    ((LottieAnimationView) (view == null ? null : view.findViewById(R.id.ivLoader))).setVisibility(0);
                    View view2 = this$0.getView();
                    ((RecyclerView) (view2 == null ? null : view2.findViewById(R.id.templateList))).setVisibility(8);
                    View view3 = this$0.getView();
                    ((LinearLayout) (view3 == null ? null : view3.findViewById(R.id.noAppTemplateLayout))).setVisibility(8);
                } else {
                    View view4 = this$0.getView();
                    ((LottieAnimationView) (view4 != null ? view4.findViewById(R.id.ivLoader) : null)).setVisibility(8);
                }
                return;
            }
            default: {
                TemplateListFragment2 this$0 = owner;
                Result result = (Result) obj;

                int baseValue = TemplateListFragment2.baseValue;
                e_2.j(this$0, "this$0");
                if (result instanceof SuccessResult) {
                    SuccessResult success = (SuccessResult) result;
                    Collection data = (Collection) success.data;
                    // Null and empty data are handled alike: list gone, empty layout visible with
                    // the no-templates text.
                    if (data == null || data.isEmpty()) {
                        View view = this$0.getView();
                        ((RecyclerView) (view == null ? null : view.findViewById(R.id.templateList))).setVisibility(8);
                        View view2 = this$0.getView();
                        ((LinearLayout) (view2 == null ? null : view2.findViewById(R.id.noAppTemplateLayout))).setVisibility(0);
                        View view3 = this$0.getView();
                        ((AppCompatTextView) (view3 != null ? view3.findViewById(R.id.errorMessageTv) : null))
                                .setText(this$0.getString(R.string.no_template_found));
                    } else {
                        View view = this$0.getView();
                        ((RecyclerView) (view == null ? null : view.findViewById(R.id.templateList))).setVisibility(0);
                        View view2 = this$0.getView();
                        ((LinearLayout) (view2 == null ? null : view2.findViewById(R.id.noAppTemplateLayout))).setVisibility(8);
                        TemplateAdapter templateListAdapter = this$0.templateListAdapter;
                        if (templateListAdapter == null) {
                            e_2.t("templateListAdapter");
                            throw null;
                        }
                        // The same data is cast again to ArrayList, so a success result's data
                        // must be an ArrayList, not just any collection, or this cast throws
                        // ClassCastException.
                        ArrayList dataList = (ArrayList) success.data;
                        e_2.j(dataList, "dataList");
                        // Clearing and then adding replaces the adapter's items in place;
                        // notifyDataSetChanged then redraws every row, since no finer change is
                        // reported.
                        templateListAdapter.getItems().clear();
                        templateListAdapter.getItems().addAll(dataList);
                        templateListAdapter.notifyDataSetChanged();
                    }
                } else if (result instanceof ErrorResult) {
                    View view = this$0.getView();
                    ((RecyclerView) (view == null ? null : view.findViewById(R.id.templateList))).setVisibility(8);
                    View view2 = this$0.getView();
                    ((LinearLayout) (view2 == null ? null : view2.findViewById(R.id.noAppTemplateLayout))).setVisibility(0);
                    View view3 = this$0.getView();
                    TextView errorMessageView = (AppCompatTextView) (view3 != null ? view3.findViewById(R.id.errorMessageTv) : null);
                    Exception exception = ((ErrorResult) result).exception;
                    String message;
                    // Example: a NetworkException shows the network warning and a ServerException
                    // the server warning; any other exception, or a null one, falls to the local
                    // warning because instanceof is false for null.
                    if (exception instanceof NetworkException) {
                        message = this$0.getString(R.string.network_error_warning);
                        e_2.i(message, "{\n                getString(R.string.network_error_warning)\n            }");
                    } else if (exception instanceof ServerException) {
                        message = this$0.getString(R.string.server_side_error_warning);
                        e_2.i(message,
                                "{\n                getString(R.string.server_side_error_warning)\n            }");
                    } else {
                        message = this$0.getString(R.string.local_error_warning);
                        e_2.i(message, "{\n                getString(R.string.local_error_warning)\n            }");
                    }
                    errorMessageView.setText(message);
                }
                // A result that is neither SuccessResult nor ErrorResult leaves the views
                // unchanged.
                return;
            }
        }
    }
}
