/*
 * Rebuilds a CloudFile from the property list made by GetFilePropertyViewList. BasicMeta supplies
 * the base file, and later properties overwrite its fields in list order.
 */
package app.upload2

import app.base.AppDispatchers
import com.caltedor.android.base.SuspendOperation
import com.caltedor.android.model.BasicMeta
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.Description
import com.caltedor.android.model.FileCategory
import com.caltedor.android.model.FileName
import com.caltedor.android.model.FileProperty
import com.caltedor.android.model.SharingLevel
import javax.inject.Inject
import kotlinx.coroutines.withContext

class GetCloudFileFromPropertyList @Inject constructor() : SuspendOperation<ArrayList<FileProperty>,CloudFile>(){

    override suspend fun execute(propertyList : ArrayList<FileProperty>): CloudFile {
        return withContext(AppDispatchers.defaultDispatcher){
            // BasicMeta must come before any other property. Otherwise, or if it is absent,
            // reading cloudFile throws UninitializedPropertyAccessException. The edits change the
            // object held by BasicMeta itself, and a repeated property keeps its last value.
            lateinit var cloudFile: CloudFile
            propertyList.forEach {
                when(it){
                    is BasicMeta -> cloudFile = it.cloudFile
                    is FileName -> cloudFile.fileName = it.name
                    is FileCategory -> cloudFile.CategoryId = it.category
                    is Description -> cloudFile.description = it.description
                    is SharingLevel -> cloudFile.SharingLevel = it.sharingLevel
                }
            }
            cloudFile
        }
    }
}
