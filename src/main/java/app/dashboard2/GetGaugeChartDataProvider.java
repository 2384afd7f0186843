/*
 * Provider that returns a fresh GetGaugeChartData per get call; the holder class keeps one shared
 * provider.
 */
package app.dashboard2;

public final class GetGaugeChartDataProvider implements uo.a_2<GetGaugeChartData> {
    @Override
    public GetGaugeChartData get() {
        return new GetGaugeChartData();
    }

    public static final class SingletonHolder {
        public static final GetGaugeChartDataProvider INSTANCE = new GetGaugeChartDataProvider();
    }
}
