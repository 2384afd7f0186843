package app.recording.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.storage.AppDirectories
import app.base.BaseViewModel
import java.io.File

class RecordAudioViewModel(context: Context) : BaseViewModel() {

    /**
     * The recording always lives at this one fixed path, so each new recording overwrites the
     * previous one.
     */
    val audioFile: File = File(AppDirectories.getInstance(context).baseDirectory, "audio.mp3")

    val playStatus = MutableLiveData<Int>()
    val recordStatus = MutableLiveData<Int>()
    val saveStatus = MutableLiveData<Int>()
    val deleteStatus = MutableLiveData<Int>()

    var audioPath: String? = null

}
