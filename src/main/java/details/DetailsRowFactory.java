package details;

import app.details.ViewDetailsFabOptionsUseCase;

/**
 * Factory of the details screen's FAB options use case, which has no dependencies; the component
 * passes it to the details view model in that use case's slot.
 */
public final class DetailsRowFactory implements uo.a_2<ViewDetailsFabOptionsUseCase> {
    @Override // uo.a_2
    public ViewDetailsFabOptionsUseCase get() {
        return new ViewDetailsFabOptionsUseCase();
    }

    public static final class InstanceHolder {
        /** The shared factory; each get() still builds a new ViewDetailsFabOptionsUseCase. */
        public static final DetailsRowFactory INSTANCE = new DetailsRowFactory();
    }
}
