package linkeditem;

/** Loads the linked items of a record; bound to LinkedItemsLoaderImpl in the app component. */
public interface LinkedItemsLoader {
}
