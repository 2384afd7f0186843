// Stand-in for materialfilepicker's directory adapter: the files of the directory shown, one row each.
package filepicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileAdapter {
    public List<File> d = new ArrayList<>();

    public static class FileViewHolder extends RecyclerView.ViewHolder {
        public FileViewHolder(View view) {
            super(view);
        }
    }
}
