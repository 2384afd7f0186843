/*
 * Provider that builds a new GetCloudFileFromPropertyList on every get call, with one shared
 * provider instance held in the nested holder class.
 */
package app.upload2;

public final class GetCloudFileFromPropertyListProvider implements uo.a_2<GetCloudFileFromPropertyList> {
    @Override
    public GetCloudFileFromPropertyList get() {
        return new GetCloudFileFromPropertyList();
    }

    public static final class SingletonHolder {
        public static final GetCloudFileFromPropertyListProvider INSTANCE = new GetCloudFileFromPropertyListProvider();
    }
}
