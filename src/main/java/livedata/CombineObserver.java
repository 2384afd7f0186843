package livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * The observer combineLiveData puts on both sources: whichever emits (0 the first, 1 the second),
 * the mediator gets block applied to the emitted value and the other source's current value.
 */
public final class CombineObserver<T, K, R> implements Observer<Object> {
    private final LiveData<T> source1;
    private final LiveData<K> source2;
    private final MediatorLiveData<R> mediator;
    private final gp.p_2<? super T, ? super K, ? extends R> block;
    private final int which;

    public CombineObserver(LiveData<T> source1, LiveData<K> source2, MediatorLiveData<R> mediator,
                           gp.p_2<? super T, ? super K, ? extends R> block, int which) {
        this.source1 = source1;
        this.source2 = source2;
        this.mediator = mediator;
        this.block = block;
        this.which = which;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onChanged(Object value) {
        T first = which == 0 ? (T) value : source1.getValue();
        K second = which == 1 ? (K) value : source2.getValue();
        mediator.setValue(block.invoke(first, second));
    }
}
