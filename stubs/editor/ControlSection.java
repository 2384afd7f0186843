// Stand-in for the filter list's hooks around a filter task: code 0 start, 1 after, 2 success, 3 error.
package editor;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.caltedor.android.R;

import java.util.function.Consumer;

public final class ControlSection implements Consumer<Object>, Runnable {
    private final RecordBatch batch;
    private final int code;

    public ControlSection(RecordBatch batch, int code) {
        this.batch = batch;
        this.code = code;
    }

    /** Start (0), success (2) with the filtered bitmap, error (3) with the Throwable. */
    @Override
    public void accept(Object value) {
        if (code == 2) {
            Bitmap bitmap = (Bitmap) value;
            batch.activity.K.setImageBitmap(bitmap);
            batch.bitmap = bitmap;
        } else if (code == 3) {
            Toast.makeText(batch.activity, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
        }
    }

    /** After (1): the editor here shows no progress, so start and after have nothing to do. */
    @Override
    public void run() {
    }
}
