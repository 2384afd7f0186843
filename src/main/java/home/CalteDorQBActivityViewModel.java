package home;

/** View model of the QuickBook home activity; a key of the component's view model map. */
public class CalteDorQBActivityViewModel {
}
