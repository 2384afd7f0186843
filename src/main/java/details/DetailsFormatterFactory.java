package details;

import app.details.GetDetailsMenuOptionData;

/**
 * Factory of the details screen's menu option data use case, which has no dependencies; the
 * component passes it to the details view model in that use case's slot.
 */
public final class DetailsFormatterFactory implements uo.a_2<GetDetailsMenuOptionData> {
    @Override // uo.a_2
    public GetDetailsMenuOptionData get() {
        return new GetDetailsMenuOptionData();
    }

    public static final class InstanceHolder {
        /** The shared factory; each get() still builds a new GetDetailsMenuOptionData. */
        public static final DetailsFormatterFactory INSTANCE = new DetailsFormatterFactory();
    }
}
