package details;

import app.details.ViewDetailsFabOptionsUseCase;

/**
 * Stateless factory shared through InstanceHolder; each get() returns a new
 * ViewDetailsFabOptionsUseCase.
 */
public final class DetailsRowFactory implements uo.a_2 {
    @Override
    public Object get() {
        return new ViewDetailsFabOptionsUseCase();
    }

    public static final class InstanceHolder {
        public static final DetailsRowFactory INSTANCE = new DetailsRowFactory();
    }
}
