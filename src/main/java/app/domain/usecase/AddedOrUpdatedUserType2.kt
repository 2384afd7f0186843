package app.domain.usecase

import com.caltedor.android.model.notification.AddedOrUpdatedUser
import jj.a_2

/**
 * Type token carrying AddedOrUpdatedUser as its generic argument.
 */
class AddedOrUpdatedUserType2: a_2<AddedOrUpdatedUser>()
