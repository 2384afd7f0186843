package details;

import app.details.DocumentDetailsFabOptionsUseCase;

/**
 * Stateless factory shared through InstanceHolder; each get() returns a new
 * DocumentDetailsFabOptionsUseCase.
 */
public final class DocumentMapperFactory implements uo.a_2 {
    @Override
    public Object get() {
        return new DocumentDetailsFabOptionsUseCase();
    }

    public static final class InstanceHolder {
        public static final DocumentMapperFactory INSTANCE = new DocumentMapperFactory();
    }
}
