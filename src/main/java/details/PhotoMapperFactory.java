package details;

import app.details.GetPhotoDetailsFabOptions;

/**
 * Factory of the photo tab's FAB options use case, which has no dependencies; the component pairs
 * it with the photo list use case for the photo tab view model.
 */
public final class PhotoMapperFactory implements uo.a_2<GetPhotoDetailsFabOptions> {
    @Override // uo.a_2
    public GetPhotoDetailsFabOptions get() {
        return new GetPhotoDetailsFabOptions();
    }

    public static final class InstanceHolder {
        /** The shared factory; each get() still builds a new GetPhotoDetailsFabOptions. */
        public static final PhotoMapperFactory INSTANCE = new PhotoMapperFactory();
    }
}
