package androidx.databinding;

import android.view.View;

import app.databinding.OptionsBinding;
import app.databinding.TermsBinding;
import app.databinding.WebViewBinding;

import com.caltedor.android.R;

/**
 * The layout-to-binding map that the data binding compiler generates for each app and that
 * DataBindingUtil loads by this name: the three layouts the app inflates through DataBindingUtil.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_about) {
            return new TermsBinding(component, view);
        } else if (layoutId == R.layout.activity_vimeo_player) {
            return new WebViewBinding(component, view);
        } else if (layoutId == R.layout.activity_web_viewer) {
            return new OptionsBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
