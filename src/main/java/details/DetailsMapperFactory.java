package details;

import app.details.DocumentFabOptionsUseCase;

/**
 * Stateless factory shared through InstanceHolder; each get() returns a new
 * DocumentFabOptionsUseCase.
 */
public final class DetailsMapperFactory implements uo.a_2 {
    @Override
    public Object get() {
        return new DocumentFabOptionsUseCase();
    }

    public static final class InstanceHolder {
        public static final DetailsMapperFactory INSTANCE = new DetailsMapperFactory();
    }
}
