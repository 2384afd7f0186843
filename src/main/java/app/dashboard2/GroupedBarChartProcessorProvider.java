/*
 * Provider that builds a new GroupedBarChartProcessor on every get call, with one shared instance
 * held in the nested holder class.
 */
package app.dashboard2;

public final class GroupedBarChartProcessorProvider implements uo.a_2<GroupedBarChartProcessor> {
    @Override
    public GroupedBarChartProcessor get() {
        return new GroupedBarChartProcessor();
    }

    public static final class SingletonHolder {
        public static final GroupedBarChartProcessorProvider INSTANCE = new GroupedBarChartProcessorProvider();
    }
}
