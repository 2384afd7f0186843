/*
 * Fixes the generic argument of a_2 to UpdateDeviceID in a named concrete subclass.
 */
package app.domain.usecase

import com.caltedor.android.model.notification.UpdateDeviceID
import jj.a_2

class UpdateDeviceIdTypeToken: a_2<UpdateDeviceID>()
