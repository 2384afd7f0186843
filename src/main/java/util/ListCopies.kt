package util

/** A new ArrayList holding the items in order. */
fun <T> List<T>.toArrayList(): ArrayList<T> = toCollection(ArrayList())
