package app.details.viewmodel

/**
 * A new list holding each element passed through [copy] (the element itself when no copy is
 * given), so a rebuilt screen list never shares its list with the previous one.
 */
internal fun <T> List<T>.copyList(copy: (T) -> T = { it }): ArrayList<T> = mapTo(ArrayList(), copy)
