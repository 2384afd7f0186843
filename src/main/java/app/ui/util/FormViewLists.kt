package app.ui.util

import com.caltedor.android.model.formview.FormView

/** Form views with the first of each id kept, in order. */
fun distinctById(items: ArrayList<FormView>): ArrayList<FormView> =
    items.distinctBy { it.id }.toCollection(ArrayList())
