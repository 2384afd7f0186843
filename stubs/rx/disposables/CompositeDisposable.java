// Stand-in for RxJava's CompositeDisposable: holds disposables; clear() disposes and drops them.
package rx.disposables;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable {
    private final List<Disposable> items = new ArrayList<>();

    public synchronized void add(Disposable d) {
        items.add(d);
    }

    public void clear() {
        List<Disposable> old;
        synchronized (this) {
            old = new ArrayList<>(items);
            items.clear();
        }
        for (Disposable d : old) {
            d.dispose();
        }
    }
}
