package app.placemarker;

// A place marker fragment the component registers for injection (it injects nothing).
public class PlaceMarkerFragment extends androidx.fragment.app.Fragment {
}
