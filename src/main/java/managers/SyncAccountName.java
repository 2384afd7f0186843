package managers;

/** Name of the sync account, handed by the app component to the installed-app and widget jobs. */
public class SyncAccountName {
}
