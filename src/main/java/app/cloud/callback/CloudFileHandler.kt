/*
 * Callback contract receiving one CloudFile per handleCloudFile call.
 */
package app.cloud.callback

import com.caltedor.android.model.CloudFile

interface CloudFileHandler {
    fun handleCloudFile(cloudFile: CloudFile)
}
