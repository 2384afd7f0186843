package records;

import app.form.GetRecordModifyPermissionsUseCase;

/**
 * Provider of the record validator the details view model takes: the use case that works out
 * which modifications a record allows. It needs no dependency, so one shared instance serves.
 */
public final class RecordValidatorFactory implements uo.a_2 {

    public static final class InstanceHolder {
        public static final RecordValidatorFactory INSTANCE = new RecordValidatorFactory();
    }

    @Override
    public Object get() {
        return new GetRecordModifyPermissionsUseCase();
    }
}
