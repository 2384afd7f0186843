/*
 * Empty subclass of a_2 with its type argument fixed to an ArrayList of UserPreferences.
 */
package app.sync

import com.caltedor.android.model.UserPreferences
import jj.a_2

class UserPreferencesListToken : a_2<ArrayList<UserPreferences>>()
