package androidx.fragment.app;

/**
 * A fragment transaction on the given manager (the library's BackStackRecord, as
 * FragmentManager.beginTransaction makes it), in the call form the app uses.
 */
public final class b_2 {
    private final FragmentTransaction transaction;

    public b_2(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    /** replace: shows fragment in the container in place of the fragments there, under tag. */
    public FragmentTransaction j(int containerViewId, Fragment fragment, String tag) {
        return transaction.replace(containerViewId, fragment, tag);
    }

    /** commit: schedules the transaction on the manager's thread. */
    public int d() {
        return transaction.commit();
    }
}
