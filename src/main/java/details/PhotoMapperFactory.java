package details;

import app.details.GetPhotoDetailsFabOptions;

/**
 * Stateless factory shared through InstanceHolder; each get() returns a new
 * GetPhotoDetailsFabOptions.
 */
public final class PhotoMapperFactory implements uo.a_2 {
    @Override
    public Object get() {
        return new GetPhotoDetailsFabOptions();
    }

    public static final class InstanceHolder {
        public static final PhotoMapperFactory INSTANCE = new PhotoMapperFactory();
    }
}
