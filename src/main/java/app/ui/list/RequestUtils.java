package app.ui.list;

import request.GlideRequestOptions;

public final class RequestUtils {

    // Applies options built from the given drawable resource to the request.
    public static com.bumptech.glide.f_2 withRequestOption(
        int resourceId,
        com.bumptech.glide.f_2 requestBuilder
    ) {
        // The drawable resource is set as request options and merged into the builder that is
        // passed in.
        return requestBuilder.a(
            new GlideRequestOptions().drawableRes(resourceId));
    }

}
