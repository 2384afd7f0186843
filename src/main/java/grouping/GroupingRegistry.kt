package grouping

import g0.v_2
import g0.x0_2

object GroupingRegistry {
    /**
     * The initializer returns null, so no grouping set is present until one is assigned.
     */
    val groupings: x0_2<Set<Grouping>?> = v_2.d<Set<Grouping>?> { null }
}
