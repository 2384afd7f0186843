package api;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

/**
 * Applies a timeout to one builder and builds a {@link OkHttpClient} from another.
 */
public final class TimeoutSetup {
    /**
     * The timeout goes on builder, but the event is built from uiEvent, so builder's timeout only
     * reaches the result when both are the same object.
     */
    public static OkHttpClient createWithTimeout(OkHttpClient.Builder builder, long seconds, TimeUnit unit, OkHttpClient.Builder uiEvent) {
        builder.writeTimeout(seconds,unit);
        return uiEvent.build();
    }
}
