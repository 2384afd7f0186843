/*
 * Returns Glide request options built from a new a7.f_2 with the given resource id.
 */
package app.mapmarker;

public final class RequestFactory {

    public static com.bumptech.glide.request.BaseRequestOptions<?> create(int resId) {
        return (new a7.f_2()).u(resId);
    }
}
