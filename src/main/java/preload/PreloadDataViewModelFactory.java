package preload;

/**
 * Provider of PreloadDataViewModel for the component's view-model map; the view model takes no
 * dependency, so one shared factory instance serves.
 */
public final class PreloadDataViewModelFactory implements uo.a_2 {

    public static final class InstanceHolder {
        public static final PreloadDataViewModelFactory INSTANCE = new PreloadDataViewModelFactory();
    }

    @Override
    public Object get() {
        return new PreloadDataViewModel();
    }
}
