package kanban;

/**
 * Use case giving the record ids of a kanban board; the component types its provider field with
 * it.
 */
public class KanbanRecordIdsUseCase {
}
