package camera;

// Loads the camera features of the device; the component only names it as a provider type.
public class CameraFeatureLoader {
}
