package details;

import app.details.GetDetailsMenuOptionData;

/**
 * Stateless factory shared through InstanceHolder; each get() returns a new
 * GetDetailsMenuOptionData.
 */
public final class DetailsFormatterFactory implements uo.a_2 {
    @Override
    public Object get() {
        return new GetDetailsMenuOptionData();
    }

    public static final class InstanceHolder {
        public static final DetailsFormatterFactory INSTANCE = new DetailsFormatterFactory();
    }
}
