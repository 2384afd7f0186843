// Stand-in for the filter list's background task: the editor's base bitmap with the filter at a position.
// The filter engine (native code) is not here: every position gives an unfiltered copy of the base bitmap.
package editor;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

public final class SyncInput implements Callable<Bitmap> {
    private final RecordBatch batch;
    private final int position;

    public SyncInput(RecordBatch batch, int position) {
        this.batch = batch;
        this.position = position;
    }

    @Override
    public Bitmap call() {
        return batch.activity.getG0().copy(Bitmap.Config.ARGB_8888, true);
    }
}
