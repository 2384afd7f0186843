package app.ui.list;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public final class RequestUtils {

    // Applies options built from the given drawable resource to the request.
    public static <T> RequestBuilder<T> withRequestOption(
        int resourceId,
        RequestBuilder<T> requestBuilder
    ) {
        // The drawable resource is set as request options and merged into the builder that is
        // passed in.
        return requestBuilder.apply(
            RequestOptions.placeholderOf(resourceId));
    }

}
