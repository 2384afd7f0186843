// Stand-in for the image editor's filter list (Ananas): its editor, current bitmap and running filter work.
package editor;

import android.graphics.Bitmap;

import rx.disposables.CompositeDisposable;
import syrevex.github.io.ananas.editimage.EditImageActivity;

public final class RecordBatch {
    public final EditImageActivity activity;
    /** The bitmap the editor shows now: the base one or a filtered copy. */
    public Bitmap bitmap;
    /** The filter work in flight; cleared when another filter is picked. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public RecordBatch(EditImageActivity activity) {
        this.activity = activity;
    }
}
