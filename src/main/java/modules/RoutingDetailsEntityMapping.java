package modules;

import com.caltedor.android.model.UserRoutingDetails;
import com.caltedor.android.model.UserRoutingDetailsLocal;

import kotlin.jvm.functions.Function1;

/**
 * The local-to-domain step of the user routing details mappers: copies the stored routing details
 * field by field into the domain model (the routing URLs object is shared, not copied).
 */
public final class RoutingDetailsEntityMapping implements Function1<UserRoutingDetailsLocal, UserRoutingDetails> {
    public static final RoutingDetailsEntityMapping INSTANCE = new RoutingDetailsEntityMapping();

    private RoutingDetailsEntityMapping() {
    }

    @Override
    public UserRoutingDetails invoke(UserRoutingDetailsLocal local) {
        return new UserRoutingDetails(local.getUserId(), local.getRegionCode(), local.getRegionName(),
                local.getZoneCode(), local.getZoneName(), local.getRoutingUrls());
    }
}
