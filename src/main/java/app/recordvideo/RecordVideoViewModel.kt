/*
 * Holds state for a video-recording screen: LiveData for countdown and elapsed seconds, the last
 * VideoResult and its path, and a fixed video.mp4 file in the app's base directory.
 */
package app.recordvideo

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.AppDispatchers
import app.base.BaseViewModel
import app.storage.AppDirectories
import com.otaliastudios.cameraview.VideoResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class RecordVideoViewModel(context: Context) : BaseViewModel() {
    val countdownSeconds = MutableLiveData<Int>()
    @JvmField val elapsedSeconds = MutableLiveData<Int>()

    val videoFile = File(
        AppDirectories.getInstance(context).baseDirectory,
        "video.mp4",
    )

    @JvmField var camera: VideoResult? = null

    @JvmField var videoPath: String? = null

    /**
     * Deletion runs on the IO dispatcher, is launched in the view model's scope, and returns at
     * once; the result of delete is ignored, so a missing file raises no error.
     */
    fun deletePrimaryVideo() {
        scope.launch {
            withContext(AppDispatchers.ioDispatcher) {
                videoFile.delete()
            }
        }
    }
}
