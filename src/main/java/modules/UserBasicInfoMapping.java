package modules;

import com.caltedor.android.model.UserBasicInfo;
import com.caltedor.android.model.UserBasicInfoServer;
import com.caltedor.android.model.mappers.UserBasicInfoMappersKt;

import kotlin.jvm.functions.Function1;

/**
 * The server-to-domain user basic info mapping that UserBasicInfoMappers wraps; it applies the
 * top-level mapUserBasicInfoServerToDomain.
 */
public final class UserBasicInfoMapping implements Function1<UserBasicInfoServer, UserBasicInfo> {
    public static final UserBasicInfoMapping INSTANCE = new UserBasicInfoMapping();

    private UserBasicInfoMapping() {
    }

    @Override
    public UserBasicInfo invoke(UserBasicInfoServer input) {
        return UserBasicInfoMappersKt.mapUserBasicInfoServerToDomain(input);
    }
}
