/*
 * Binds the generic a_2 base to a list of FilterSchemaData items.
 */
package app.schedule.listeners

import com.caltedor.android.model.FilterSchemaData

import java.util.ArrayList

import jj.a_2

internal class FilterSchemaDataList : a_2<ArrayList<FilterSchemaData>>()
