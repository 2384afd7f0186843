package backup;

// Presenter of the backup screen; a key of the component's view model map.
public class BackupPresenter {
}
