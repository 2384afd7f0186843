/*
 * Wraps the server-to-domain user mapping as a function value that callers can inject or replace.
 */
package com.caltedor.android.model.mappers

import com.caltedor.android.model.UserBasicInfo
import com.caltedor.android.model.UserBasicInfoServer

class UserBasicInfoMappers(
    val mapUserBasicInfoServerToDomain: (UserBasicInfoServer) -> UserBasicInfo
)
