package scripts;

// View model of the scripts screen; a key of the component's view model map.
public class ScriptViewModel {
}
