package details;

import app.details.DocumentDetailsFabOptionsUseCase;

/**
 * Factory of the document tab's FAB options use case, which has no dependencies; the component
 * pairs it with the document list use case for the document tab view model.
 */
public final class DocumentMapperFactory implements uo.a_2<DocumentDetailsFabOptionsUseCase> {
    @Override // uo.a_2
    public DocumentDetailsFabOptionsUseCase get() {
        return new DocumentDetailsFabOptionsUseCase();
    }

    public static final class InstanceHolder {
        /** The shared factory; each get() still builds a new DocumentDetailsFabOptionsUseCase. */
        public static final DocumentMapperFactory INSTANCE = new DocumentMapperFactory();
    }
}
