/*
 * Gson TypeToken subclass that records CloudFile as its captured type argument.
 */
package com.caltedor.android.sync

import com.caltedor.android.model.CloudFile
import com.google.gson.reflect.TypeToken

class CloudFileTypeTokenB : TypeToken<CloudFile>()
