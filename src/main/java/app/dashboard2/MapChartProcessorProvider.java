/*
 * Provider that returns a fresh MapChartProcessor per get call; the holder class keeps one shared
 * provider.
 */
package app.dashboard2;

public final class MapChartProcessorProvider implements uo.a_2<MapChartProcessor> {
    @Override
    public MapChartProcessor get() {
        return new MapChartProcessor();
    }

    public static final class SingletonHolder {
        public static final MapChartProcessorProvider INSTANCE = new MapChartProcessorProvider();
    }
}
