/*
 * Fixes the generic argument of a_2 to UpdateVersion in a named concrete subclass.
 */
package app.domain.usecase

import com.caltedor.android.model.notification.UpdateVersion
import jj.a_2

class UpdateVersionTypeToken: a_2<UpdateVersion>()
