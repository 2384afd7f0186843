/*
 * Provider that returns a fresh LineChartProcessor per get call, with one shared instance kept in
 * the nested holder class.
 */
package app.dashboard2;

public final class LineChartProcessorProvider implements uo.a_2<LineChartProcessor> {
    @Override
    public LineChartProcessor get() {
        return new LineChartProcessor();
    }

    public static final class SingletonHolder {
        public static final LineChartProcessorProvider INSTANCE = new LineChartProcessorProvider();
    }
}
