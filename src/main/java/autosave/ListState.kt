/*
 * Sealed list outcome, either Loaded or Empty, each carrying its item maps.
 */
package autosave

internal sealed class ListState {
    class Loaded(val items: List<Map<String, Any?>>): ListState()
    class Empty(val items: List<Map<String, Any?>>): ListState()
}
