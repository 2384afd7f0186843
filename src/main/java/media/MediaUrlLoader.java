package media;

/** Media URL loader binding of the app component (its provider field only names the type). */
public class MediaUrlLoader {
}
