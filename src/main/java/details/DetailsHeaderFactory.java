package details;

import app.details.GroupFieldsUseCase;

/**
 * Factory of the details screen's field grouping use case, which has no dependencies; the component
 * passes it to the details view model where the view data builder goes.
 */
public final class DetailsHeaderFactory implements uo.a_2<GroupFieldsUseCase> {
    @Override // uo.a_2
    public GroupFieldsUseCase get() {
        return new GroupFieldsUseCase();
    }

    public static final class InstanceHolder {
        /** The shared factory; each get() still builds a new GroupFieldsUseCase. */
        public static final DetailsHeaderFactory INSTANCE = new DetailsHeaderFactory();
    }
}
