/*
 * Client-side view description: its view type, an optional filter rule set, a list of sort rules
 * and an optional subset of fields.
 */
package com.caltedor.android.model.formview

import com.caltedor.android.model.workflow.RuleSet
import java.util.ArrayList

data class ViewDefinition(val viewType : FormViewType,
                          val filterConfiguration : RuleSet? = null,
                          val sortConfiguration : ArrayList<SortDefinition> = arrayListOf(),
                          val fields : ArrayList<String>? = null) {

    companion object {
        /**
         * A List view with defaults, held as one instance, so its mutable sort list is shared by
         * every holder.
         */
        val emptyViewDefinition : ViewDefinition = ViewDefinition(FormViewType.List)
    }

}
