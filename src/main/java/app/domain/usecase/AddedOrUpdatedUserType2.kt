/*
 * Fixes the generic argument of a_2 to AddedOrUpdatedUser in a named concrete subclass.
 */
package app.domain.usecase

import com.caltedor.android.model.notification.AddedOrUpdatedUser
import jj.a_2

class AddedOrUpdatedUserTypeToken: a_2<AddedOrUpdatedUser>()
