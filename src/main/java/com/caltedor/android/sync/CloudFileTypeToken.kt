/*
 * Subclassing Gson's TypeToken records CloudFile as the target deserialization type.
 */
package com.caltedor.android.sync

import com.caltedor.android.model.CloudFile
import com.google.gson.reflect.TypeToken

class CloudFileTypeToken : TypeToken<CloudFile>()
