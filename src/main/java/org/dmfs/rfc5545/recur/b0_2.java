package org.dmfs.rfc5545.recur;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * A recurrence rule (lib-recur's RecurrenceRule) as the app builds it: a frequency and the map of
 * its parts, which callers fill directly. The text, the instances and whether it ends come from
 * the library's rule made from these parts.
 */
public final class b0_2 {
    /** The parts of a rule that the app sets, in the library's order. */
    public enum g_2 {
        INTERVAL, WKST, BYMONTH, BYMONTHDAY, BYDAY, UNTIL, COUNT
    }

    /** A day of the week with its position (0: every such day), as in a BYDAY part. */
    public static final class m_2 {
        public final int pos;
        public final rq.b_2 weekday;

        public m_2(int pos, rq.b_2 weekday) {
            this.pos = pos;
            this.weekday = weekday;
        }
    }

    private final a0_2 freq;

    /** The parts: Integer for INTERVAL and COUNT, rq.b_2 for WKST, a list of m_2 for BYDAY,
     *  rq.a_2 for UNTIL, a list of Integer for the other BY parts. */
    public final EnumMap<g_2, Object> b = new EnumMap<>(g_2.class);

    public b0_2(a0_2 freq) {
        this.freq = freq;
    }

    /** Whether the rule repeats without end. */
    public boolean i() {
        return rule().isInfinite();
    }

    /** The instances of the rule from the given start. */
    public tq.g_2 j(rq.a_2 start) {
        return new tq.g_2(rule().iterator(start.dateTime));
    }

    /** Sets a BY part to the given values; no values remove it. */
    public void k(g_2 part, Integer... values) {
        if (values == null || values.length == 0) {
            b.remove(part);
        } else {
            b.put(part, Arrays.asList(values));
        }
    }

    /** Ends the rule at the given time, in place of any count. */
    public void l(rq.a_2 until) {
        b.put(g_2.UNTIL, until);
        b.remove(g_2.COUNT);
    }

    /** The rule in RFC 5545 form, such as FREQ=WEEKLY;BYDAY=MO,WE;WKST=SU. */
    @Override
    public String toString() {
        return rule().toString();
    }

    @SuppressWarnings("unchecked")
    private RecurrenceRule rule() {
        RecurrenceRule rule = new RecurrenceRule(freq.freq());
        for (Map.Entry<g_2, Object> part : b.entrySet()) {
            Object value = part.getValue();
            switch (part.getKey()) {
                case INTERVAL:
                    rule.setInterval((Integer) value);
                    break;
                case WKST:
                    rule.setWeekStart(((rq.b_2) value).weekday(), true);
                    break;
                case BYDAY: {
                    List<RecurrenceRule.WeekdayNum> days = new ArrayList<>();
                    for (m_2 day : (List<m_2>) value) {
                        days.add(new RecurrenceRule.WeekdayNum(day.pos, day.weekday.weekday()));
                    }
                    rule.setByDayPart(days);
                    break;
                }
                case UNTIL:
                    rule.setUntil(((rq.a_2) value).dateTime);
                    break;
                case COUNT:
                    rule.setCount((Integer) value);
                    break;
                default:
                    try {
                        rule.setByPart(RecurrenceRule.Part.valueOf(part.getKey().name()), (List<Integer>) value);
                    } catch (InvalidRecurrenceRuleException e) {
                        throw new IllegalArgumentException(e.getMessage(), e);
                    }
            }
        }
        return rule;
    }
}
