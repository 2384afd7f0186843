package details;

import app.details.DocumentFabOptionsUseCase;

/**
 * Factory of the details screen's tab layout use case, which has no dependencies; the component
 * passes it to the details view model in that use case's slot.
 */
public final class DetailsMapperFactory implements uo.a_2<DocumentFabOptionsUseCase> {
    @Override // uo.a_2
    public DocumentFabOptionsUseCase get() {
        return new DocumentFabOptionsUseCase();
    }

    public static final class InstanceHolder {
        /** The shared factory; each get() still builds a new DocumentFabOptionsUseCase. */
        public static final DetailsMapperFactory INSTANCE = new DetailsMapperFactory();
    }
}
