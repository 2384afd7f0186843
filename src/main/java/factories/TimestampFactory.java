package factories;

import location.check.GeoFenceCheckUseCase;

/**
 * Stateless factory shared through InstanceHolder; the component hands it to check-out and the
 * owner details view model where they take the geofence check, so get() builds that.
 */
public final class TimestampFactory implements uo.a_2 {
    @Override
    public Object get() {
        return new GeoFenceCheckUseCase();
    }

    public static final class InstanceHolder {
        public static final TimestampFactory INSTANCE = new TimestampFactory();
    }
}
