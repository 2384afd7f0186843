package app.ui.util

/** A pivot record counts as completed while its status is the active one (2). */
fun HashMap<String, Any?>.isStatusCompleted(): Boolean = getStatus() == 2
