/*
 * Binds the generic a_2 base to a list of FilterRoleData items.
 */
package app.schedule.listeners

import com.caltedor.android.model.FilterRoleData

import java.util.ArrayList

import jj.a_2

internal class FilterRoleDataList : a_2<ArrayList<FilterRoleData>>()
