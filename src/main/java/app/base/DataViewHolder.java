package app.base;

import android.view.View;

/**
 * Row holder that also keeps the item it currently shows.
 */
public class DataViewHolder<T> extends IndexedViewHolder {
    public T data;

    public DataViewHolder(View itemView, int position) {
        super(itemView, position);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData2() {
        return data;
    }

    public void setData2(T data) {
        this.data = data;
    }
}
