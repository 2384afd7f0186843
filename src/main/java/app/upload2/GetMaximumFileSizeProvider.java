/*
 * Provider that returns a fresh GetMaximumFileSize per get call; the holder class keeps one shared
 * provider.
 */
package app.upload2;

public final class GetMaximumFileSizeProvider implements uo.a_2<GetMaximumFileSize> {
    @Override
    public GetMaximumFileSize get() {
        return new GetMaximumFileSize();
    }

    public static final class SingletonHolder {
        public static final GetMaximumFileSizeProvider INSTANCE = new GetMaximumFileSizeProvider();
    }
}
