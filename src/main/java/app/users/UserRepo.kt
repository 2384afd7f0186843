/*
 * Suspending contract for fetching all users of an app, refreshing one user, and reading basic
 * info about the logged-in user.
 */
package app.users

import app.session.AppDataCache
import com.caltedor.android.model.User
import com.caltedor.android.model.UserBasicInfo

interface UserRepo {
    suspend fun updateUser(appIdentification: AppDataCache.AppIdentification, userId: String): User?
    suspend fun getAllUser(appIdentification: AppDataCache.AppIdentification): ArrayList<User>
    suspend fun retrieveLoginUserBasicInfo() : UserBasicInfo
}
