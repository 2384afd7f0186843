/*
 * Holds lists of cloud files to upload, each under a string key.
 */
package app.form

import com.caltedor.android.model.CloudFile

data class ParamUploadUIControlFiles(val controlFiles: HashMap<String, ArrayList<CloudFile>>)
