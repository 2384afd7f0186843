/*
 * Provider that builds a new GetSingleStatChartData on every get call, with one shared instance
 * held in the nested holder class.
 */
package app.dashboard2;

public final class GetSingleStatChartDataProvider implements uo.a_2<GetSingleStatChartData> {
    @Override
    public GetSingleStatChartData get() {
        return new GetSingleStatChartData();
    }

    public static final class SingletonHolder {
        public static final GetSingleStatChartDataProvider INSTANCE = new GetSingleStatChartDataProvider();
    }
}
