/*
 * Counts down in one-second ticks, publishing remaining seconds to faceStateLiveData, and sets
 * readyLiveData to true when time runs out.
 */
package facedetection

import android.os.CountDownTimer
import kotlin.math.roundToInt

class FaceTimer(
    private val viewModel: FaceDetectionViewModel,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000L) {

    override fun onFinish() {
        viewModel.readyLiveData.value = true
    }

    override fun onTick(millisUntilFinished: Long) {
        // Rounds rather than truncates, so 2600 ms left gives 2.6, which is published as 3.
        val state: Double = (millisUntilFinished / 1000.0)
        viewModel.faceStateLiveData.value = state.roundToInt() // Update LiveData
    }
}
