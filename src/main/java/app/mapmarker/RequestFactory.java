package app.mapmarker;

public final class RequestFactory {

    public static a7.a_2 create(int resId) {
        // Builds a new request object on every call, never reusing one.
        return (new a7.f_2()).u(resId);
    }
}
