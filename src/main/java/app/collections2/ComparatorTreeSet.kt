/*
 * Provides a TreeSet whose only constructor requires an explicit comparator.
 */
package app.collections2

import java.util.Comparator
import java.util.TreeSet

/**
 * Elements the comparator ranks equal are kept once, as duplicates.
 */
class ComparatorTreeSet<E> constructor(comparator: Comparator<in E>)
    : TreeSet<E>(comparator)
