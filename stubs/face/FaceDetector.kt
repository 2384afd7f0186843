// Stand-in for ML Kit face detection (not to be had here): the on-device detector engine. Without the
// face model there is no engine, so every image comes back with no faces found.
package face

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import java.io.Closeable

class FaceDetector(val options: FaceDetectorOptions) : Closeable {

    fun process(image: InputImage): Task<List<FaceContour>> = Tasks.forResult(emptyList())

    override fun close() {}
}
