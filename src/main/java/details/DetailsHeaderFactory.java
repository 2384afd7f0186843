package details;

import app.details.GroupFieldsUseCase;

/**
 * Stateless factory shared through InstanceHolder; each get() returns a new
 * GroupFieldsUseCase.
 */
public final class DetailsHeaderFactory implements uo.a_2 {
    @Override
    public Object get() {
        return new GroupFieldsUseCase();
    }

    public static final class InstanceHolder {
        public static final DetailsHeaderFactory INSTANCE = new DetailsHeaderFactory();
    }
}
