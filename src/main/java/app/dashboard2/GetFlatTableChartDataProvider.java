/*
 * Provider that builds a new GetFlatTableChartData on each get call; its shared instance lives in
 * a nested holder class.
 */
package app.dashboard2;

public final class GetFlatTableChartDataProvider implements uo.a_2<GetFlatTableChartData> {
    @Override
    public GetFlatTableChartData get() {
        return new GetFlatTableChartData();
    }

    public static final class SingletonHolder {
        public static final GetFlatTableChartDataProvider INSTANCE = new GetFlatTableChartDataProvider();
    }
}
