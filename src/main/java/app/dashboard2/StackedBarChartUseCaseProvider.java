/*
 * Provider that builds a new StackedBarChartUseCase on every get call, with one shared instance
 * held in the nested holder class.
 */
package app.dashboard2;

public final class StackedBarChartUseCaseProvider implements uo.a_2<StackedBarChartUseCase> {
    @Override
    public StackedBarChartUseCase get() {
        return new StackedBarChartUseCase();
    }

    public static final class SingletonHolder {
        public static final StackedBarChartUseCaseProvider INSTANCE = new StackedBarChartUseCaseProvider();
    }
}
