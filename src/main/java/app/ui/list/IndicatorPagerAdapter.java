/*
 * Drives a row of step indicators in a RecyclerView. The item count is fixed at construction;
 * position 0 uses a tail-less indicator layout and each later position uses one with a tail. An
 * indicator's state comes from comparing its position with currentPosition. Colours are resolved
 * from the context once in the constructor and copied into each indicator when its holder is
 * created.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.caltedor.android.R;
import com.caltedor.android.view.common.custom.views.IndicatorViewTailLess;
import com.caltedor.android.view.common.custom.views.IndicatorViewWithTail;

import app.workflow.AppUtils;

import androidx.core.content.ContextCompat;

public class IndicatorPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FIRST  = 1;
    public final Context        context;
    public final int            itemCount;
    public final LayoutInflater inflater;
    /**
     * dotSize and dotGap both hold AppUtils.getColorAccent and serve as the completed and current
     * colours; inactiveColor is the not-completed colour.
     */
    public int dotSize ;
    public int inactiveColor;
    public int dotGap  ;

    /**
     * Read only in onBindViewHolder, so a change shows only on views bound again afterwards.
     */
    public int currentPosition = 0;

    public IndicatorPagerAdapter(Context context, int itemCount) {
        this.context = context;
        this.itemCount = itemCount;
        this.inflater = LayoutInflater.from(context);
        this.dotSize = AppUtils.getColorAccent(context);
        this.inactiveColor = ContextCompat.getColor(context, R.color.indicator_color_not_completed);
        this.dotGap = AppUtils.getColorAccent(context);
    }

    @Override
    public int getItemCount() {
        return this.itemCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IndicatorTailViewHolder) {
            IndicatorTailViewHolder indicatorHolder = (IndicatorTailViewHolder)holder;
            // State 2 goes before currentPosition, 1 at it and 0 after. With currentPosition 2,
            // positions 0 and 1 get 2, position 2 gets 1 and position 3 gets 0.
            indicatorHolder.indicator.setCurrentState(position < currentPosition ? 2
                                                          : position <= currentPosition ? 1 : 0
            );
        }else{
            IndicatorTailLessViewHolder indicatorHolder = (IndicatorTailLessViewHolder)holder;
            indicatorHolder.indicator.setCurrentState(position < currentPosition ? 2
                                                          : position <= currentPosition ? 1 : 0
            );
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only TYPE_NORMAL gets the tailed layout; TYPE_FIRST, used for position 0, gets the
        // tail-less one.
        if (viewType == TYPE_NORMAL)
            return new IndicatorTailViewHolder(inflater.inflate(R.layout.pager_item, parent, false));
        else
            return new IndicatorTailLessViewHolder(
                inflater.inflate(R.layout.pager_item_tail_less, parent, false));
    }

    @Override
    public int getItemViewType(int pos) {
        if (pos == 0) return TYPE_FIRST;
        return TYPE_NORMAL;
    }

    public class IndicatorTailViewHolder extends RecyclerView.ViewHolder {
        public IndicatorViewWithTail indicator;

        public IndicatorTailViewHolder(View item)
        {
            super(item);
            // The inflated layout's root must itself be the indicator, or this cast throws
            // ClassCastException. The colours are copied here, so later changes to these fields
            // reach only holders created afterwards.
            indicator = (IndicatorViewWithTail)item;
            indicator.completedColor = dotSize;
            indicator.notCompletedColor = inactiveColor;
            indicator.currentColor = dotGap;
        }
    }

    public class IndicatorTailLessViewHolder extends RecyclerView.ViewHolder {
        public IndicatorViewTailLess indicator;

        public IndicatorTailLessViewHolder(View item)
        {
            super(item);
            indicator = (IndicatorViewTailLess)item;
            indicator.completedColor = dotSize;
            indicator.notCompletedColor = inactiveColor;
            indicator.currentColor = dotGap;
        }
    }
}
