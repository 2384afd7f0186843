package api;

import client.UiEvent;

import java.util.concurrent.TimeUnit;

/**
 * Applies a timeout to one builder and builds a {@link UiEvent} from another.
 */
public final class TimeoutSetup {
    /**
     * The timeout goes on builder, but the event is built from uiEvent, so builder's timeout only
     * reaches the result when both are the same object.
     */
    public static UiEvent createWithTimeout(UiEvent.Builder builder, long seconds, TimeUnit unit, UiEvent.Builder uiEvent) {
        builder.timeout(seconds,unit);
        return new UiEvent(uiEvent);
    }
}
