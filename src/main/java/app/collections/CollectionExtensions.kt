package app.collections

import app.util.ListUtils

/** The items as a new ArrayList, in their order. */
fun <T> Iterable<T>.toArrayList(): ArrayList<T> = ListUtils.toArrayList(this)
