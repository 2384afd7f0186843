/*
 * Provider that returns a fresh PieChartProcessor per get call; the holder class keeps one shared
 * provider.
 */
package app.dashboard2;

public final class PieChartProcessorProvider implements uo.a_2<PieChartProcessor> {
    @Override
    public PieChartProcessor get() {
        return new PieChartProcessor();
    }

    public static final class SingletonHolder {
        public static final PieChartProcessorProvider INSTANCE = new PieChartProcessorProvider();
    }
}
