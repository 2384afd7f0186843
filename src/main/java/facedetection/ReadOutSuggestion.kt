/*
 * Waits half a second, then speaks the suggestion at reduced volume through text-to-speech, unless
 * it matches the value stored in the view model's lastImagePath.
 */
package facedetection

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ReadOutSuggestion(
    private val suggestion: String,
    private val viewModel: FaceDetectionViewModel,
    private val speech: TextToSpeech?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Default) {
            delay(500)
        }
        Log.i("FaceDetectionViewModel", "Suggestion -> $suggestion")
        // Do not repeat the suggestion that was spoken last
        if (suggestion == viewModel.lastImagePath) return
        viewModel.lastImagePath = suggestion
        val params = Bundle()
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, 0.2f)
        // QUEUE_ADD queues this after any speech already pending. With a null engine nothing is
        // spoken, but lastImagePath has still been updated.
        speech?.speak(suggestion, TextToSpeech.QUEUE_ADD, params, null)
    }
}
