/*
 * Holds recording-screen state: one fixed audio file under the app's base directory, four integer
 * status streams and an optional path string.
 */
package app.recording.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.storage.AppDirectories
import app.base.BaseViewModel
import java.io.File

class RecordAudioViewModel(context: Context) : BaseViewModel() {

    /**
     * The name is fixed, so each instance refers to one file per base directory.
     */
    @JvmField val audioFile: File = File(AppDirectories.getInstance(context).baseDirectory, "audio.mp3")

    @JvmField val playStatus = MutableLiveData<Int>()
    @JvmField val recordStatus = MutableLiveData<Int>()
    @JvmField val saveStatus = MutableLiveData<Int>()
    @JvmField val deleteStatus = MutableLiveData<Int>()

    /**
     * Null until assigned elsewhere; nothing here sets it.
     */
    @JvmField var audioPath: String? = null

}
