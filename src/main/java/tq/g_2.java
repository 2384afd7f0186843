package tq;

import org.dmfs.rfc5545.recur.RecurrenceRuleIterator;

/** Steps through the instances of a recurrence rule (lib-recur's RecurrenceRuleIterator). */
public final class g_2 {
    private final RecurrenceRuleIterator iterator;

    public g_2(RecurrenceRuleIterator iterator) {
        this.iterator = iterator;
    }

    /** Whether there is another instance. */
    public boolean a() {
        return iterator.hasNext();
    }

    /** The next instance. */
    public rq.a_2 b() {
        return new rq.a_2(iterator.nextDateTime());
    }
}
