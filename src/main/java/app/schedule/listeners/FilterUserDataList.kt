/*
 * Binds the generic a_2 base to a list of FilterUserData items.
 */
package app.schedule.listeners

import com.caltedor.android.model.FilterUserData

import java.util.ArrayList

import jj.a_2

internal class FilterUserDataList : a_2<ArrayList<FilterUserData>>()
