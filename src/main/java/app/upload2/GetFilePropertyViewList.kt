/*
 * Turns a new upload source into the editable property list that GetCloudFileFromPropertyList
 * reads back into a CloudFile.
 */
package app.upload2

import android.content.Context
import android.net.Uri
import app.base.AppDispatchers
import app.base.cloudFileFromUri
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.BasicMeta
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.Description
import com.caltedor.android.model.FileName
import com.caltedor.android.model.FileProperty
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.FragmentScoped
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.withContext

@FragmentScoped
class GetFilePropertyViewList @Inject constructor(
    @ApplicationContext val context: Context) : SuspendOperation<Any, ArrayList<FileProperty>>(){

    override suspend fun execute(param: Any) : ArrayList<FileProperty> {
        return withContext(AppDispatchers.defaultDispatcher) {
            val propertyList = ArrayList<FileProperty>()
            // A Uri is converted with cloudFileFromUri. Any other param must be a CloudFile or the
            // cast throws, and it is copied with a fresh random id.
            val cloudFile: CloudFile = if(param is Uri) cloudFileFromUri(param, context)
            else {
                (param as CloudFile).copy(id = UUID.randomUUID().toString())
            }
            // BasicMeta is added first because GetCloudFileFromPropertyList needs it before the
            // name and description entries.
            propertyList.add(BasicMeta(cloudFile))
            // A null original file name becomes an empty name, and the description always starts
            // empty.
            propertyList.add(FileName(cloudFile.originalFileName ?: ""))
            propertyList.add(Description(""))
            propertyList
        }
    }
}
