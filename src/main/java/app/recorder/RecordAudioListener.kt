/*
 * Declares callbacks for a saved recording's path and a finished recording.
 */
package app.recorder

interface RecordAudioListener {
    fun onRecordingSaved(path: String)
    fun onRecordingFinished()
}
