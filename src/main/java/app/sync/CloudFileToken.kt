/*
 * Empty subclass of a_2 with its type argument fixed to CloudFile.
 */
package app.sync

import com.caltedor.android.model.CloudFile
import jj.a_2

class CloudFileToken : a_2<CloudFile>()
