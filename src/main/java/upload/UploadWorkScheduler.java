package upload;

// Schedules upload work; the component only names it as a provider type.
public class UploadWorkScheduler {
}
