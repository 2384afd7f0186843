/*
 * Handles the buttons of PhotoPreviewActivity, switching on the action code fixed at construction.
 * Codes 0 and 2 both finish the activity. Code 3 passes the activity's getFileOrUrl value to
 * FileDownloader, and codes above 3 open the share popup handled by ShareMenuItemListener. Code 1
 * builds an editor request for the same file or URL, writes its output to a new file in the app
 * cache directory, and starts EditImageActivity with request code 1903.
 */
package app.capture.listeners;

import android.app.Activity;
import android.widget.PopupMenu;
import android.widget.Toast;

import app.storage.AppDirectories;

import com.caltedor.android.R;
import com.caltedor.android.view.capture.PhotoPreviewActivity;

import syrevex.github.io.ananas.editimage.EditImageActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.UUID;

import t1.e_2;

/**
 * Click listener for {@link PhotoPreviewActivity}.
 * Action 0 cancel, 1 edit, 2 done, 3 download, any other action shows the share options.
 */
public final class PhotoPreviewClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final PhotoPreviewActivity activity;

    public PhotoPreviewClickListener(PhotoPreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final android.view.View v) {
        switch (action) {
            case 0:
                Activity active = (Activity) activity;
                PhotoPreviewActivity.Companion launcher = PhotoPreviewActivity.Companion;
                e_2.j(active, "this$0");
                active.finish();
                break;

            case 1:
                active = (Activity) activity;
                launcher = PhotoPreviewActivity.Companion;
                e_2.j(active, "this$0");
                final String photoUrl = ((PhotoPreviewActivity) active).getFileOrUrl();
                // When the activity has no file or URL, the edit click does nothing.
                if (photoUrl != null) {
                    final File cacheDir = AppDirectories.from(active).getCacheDir();
                    final String filename = UUID.randomUUID().toString();
                    // The random UUID gives each edit its own output file, such as
                    // <cache>/<uuid>.jpg, so repeated edits do not write to the same cache file.
                    final File cacheFilePath = new File(cacheDir, e_2.r(filename, ".jpg"));
                    final String outFilePath = cacheFilePath.getAbsolutePath();
                    try {
                        final syrevex.github.io.ananas.editimage.a_2 builder =
                                new syrevex.github.io.ananas.editimage.a_2(active, photoUrl, outFilePath, null, 8);
                        builder.i();
                        builder.h();
                        builder.j();
                        builder.g();
                        builder.f();
                        builder.k();
                        builder.e();
                        builder.d();
                        builder.b(true);
                        builder.c(false);
                        EditImageActivity.Z0(active, builder.a(), 1903);
                    } catch (Exception e) {
                        // Any exception while building the request or starting the editor is
                        // caught here and only shown as a short toast. The activity stays as it
                        // was.
                        android.widget.Toast.makeText(active, R.string.syrevex_github_io_ananas_not_selected, Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case 2:
                active = (Activity) activity;
                launcher = PhotoPreviewActivity.Companion;
                e_2.j(active, "this$0");
                // The done button ends the activity the same way as cancel and adds no step of its
                // own.
                active.finish();
                break;

            case 3:
                active = (Activity) activity;
                launcher = PhotoPreviewActivity.Companion;
                e_2.j(active, "this$0");
                final String path = ((PhotoPreviewActivity) active).getFileOrUrl();
                e_2.h(path);
                app.workflow.FileDownloader.INSTANCE.downloadFile(active, path);
                break;
            default:
                active = (Activity) activity;
                launcher = PhotoPreviewActivity.Companion;
                e_2.j(active, "this$0");
                // The share popup is anchored to the clicked view, and its items are handled by
                // ShareMenuItemListener with kind 1.
                android.widget.PopupMenu popup = new android.widget.PopupMenu(v.getContext(), v);
                popup.setOnMenuItemClickListener(new ShareMenuItemListener((PhotoPreviewActivity) active));
                popup.inflate(R.menu.menu_share);
                // Forces the popup to show the menu icons through the hidden helper
                try {
                    Field prop = PopupMenu.class.getDeclaredField("mPopup");
                    prop.setAccessible(true);
                    Object menu = prop.get(popup);
                    menu.getClass().getDeclaredMethod("setForceShowIcon", boolean.class).invoke(menu, true);
                } catch (Exception e) {
                    app.workflow.Logger.error("BaseActivity", e_2.r("Error showing menu icons ", e));
                } finally {
                    // show is in finally, so the menu opens even when the reflective icon lookup
                    // fails and is only logged.
                    popup.show();
                }
                break;

        }
    }
}
