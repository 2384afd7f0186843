package wo;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection helpers in the call form the app's Java uses. */
public final class l_2 {
    private l_2() {
    }

    /** The size of a collection, or the given default for an iterable that is not one. */
    public static <T> int w(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
