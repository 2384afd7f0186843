/*
 * Provider whose get returns a new GetFabOptions on every call; InstanceHolder keeps one shared
 * provider.
 */
package app.fab;

public final class ObjectProvider implements uo.a_2 {

    @Override
    public Object get() {
        return new GetFabOptions();
    }

    public static final class InstanceHolder {
        public static final ObjectProvider INSTANCE = new ObjectProvider();
    }
}
