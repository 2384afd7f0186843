package preload;

// PreloadDataViewModel: a key of the Dagger component's view-model map (ActivityInjectorComponent); no member is used.
public class PreloadDataViewModel {
}
