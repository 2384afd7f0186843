package audio;

// Records audio; the component only names it as a provider type.
public class AudioRecorder {
}
