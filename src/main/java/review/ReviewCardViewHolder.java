// Card row holder of a marketplace review; its click goes to the holder's listener.
package review;

import android.view.View;

import app.base.DataViewHolder;
import com.caltedor.android.model.marketplace.Review;

public class ReviewCardViewHolder extends DataViewHolder<Review> {
    public static final int DEFAULT_VALUE = 0;

    public ReviewCardViewHolder(View view, int viewType) {
        super(view, viewType);
    }
}
