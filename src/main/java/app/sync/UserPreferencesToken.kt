/*
 * Empty subclass of a_2 with its type argument fixed to UserPreferences.
 */
package app.sync

import com.caltedor.android.model.UserPreferences
import jj.a_2

class UserPreferencesToken : a_2<UserPreferences>()
