/*
 * Room DAO for User rows offering only the inherited BaseDao writes.
 */
package app.database

import androidx.room.Dao
import com.caltedor.android.model.User

@Dao
interface UserDao : BaseDao<User>
