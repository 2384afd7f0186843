package linkeditem;

/** Implementation bound to LinkedItemsLoader in the app component. */
public class LinkedItemsLoaderImpl implements LinkedItemsLoader {
}
