// Stand-in for PRDownloader's cleanup: removes downloads and their temp files not used for the given number of days.
package cleanup

import downloader.DownloadComponents
import java.io.File

class CleanupTask(private val days: Int) : Runnable {
    override fun run() {
        val dbHelper = DownloadComponents.instance.dbHelper ?: return
        for (model in dbHelper.getUnwantedModels(days)) {
            File(model.dirPath, model.fileName + ".temp").delete()
            dbHelper.remove(model.id)
        }
    }
}
