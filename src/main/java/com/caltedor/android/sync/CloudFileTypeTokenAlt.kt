/*
 * Gson TypeToken subclass capturing CloudFile as the type to deserialize into.
 */
package com.caltedor.android.sync

import com.caltedor.android.model.CloudFile
import com.google.gson.reflect.TypeToken

class CloudFileTypeTokenAlt : TypeToken<CloudFile>()
