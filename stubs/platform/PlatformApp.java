// Stand-in for the Firebase app (there is none under Robolectric): one app whose components are
// created on first request.
package platform;

import java.util.HashMap;
import java.util.Map;

public final class PlatformApp {
    private static final PlatformApp INSTANCE = new PlatformApp();

    public final Components components = new Components();

    public static PlatformApp getInstance() {
        return INSTANCE;
    }

    /** There is no deleted state, so the app is always valid. */
    public void ensureValid() {
    }

    public static final class Components {
        private final Map<Class<?>, Object> created = new HashMap<>();

        public synchronized <T> T get(Class<T> type) {
            Object component = created.get(type);
            if (component == null) {
                try {
                    component = type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create component " + type.getName(), e);
                }
                created.put(type, component);
            }
            return type.cast(component);
        }
    }
}
