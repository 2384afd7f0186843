package app.mapper

import com.caltedor.android.model.UserViewModel

/** Maps the signed-in user's model to whether the user has any client to choose from. */
object FabOptionMapper {
    val mapper: (UserViewModel?) -> Boolean = { user -> !user?.clients.isNullOrEmpty() }
}
