package app.util

import app.formview3.LayoutItem

/** The items with the first of each id kept, in order, as a new list. */
fun List<LayoutItem>.distinctIds(): ArrayList<LayoutItem> = distinctBy { it.id }.toCollection(ArrayList())
