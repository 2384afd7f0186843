package kanban;

/** Kanban item updater binding of the app component (its provider field only names the type). */
public class KanbanItemUpdater {
}
