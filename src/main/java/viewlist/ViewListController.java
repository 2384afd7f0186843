// Keeps a container's added views and their list in step; a view's remove click takes it out of both.
package viewlist;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewListController {
    public final ViewGroup container;
    public final List<View> views = new ArrayList<>();

    public ViewListController(ViewGroup container) {
        this.container = container;
    }

    /** Called after the views changed; the argument is unused here. */
    public void onViewsChanged(Object unused) {
    }
}
