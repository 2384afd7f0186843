package text;

/**
 * Builds keys from an owner name and a key name, as VimeoPlayerActivity builds its
 * "url_params" extra key: the two parts joined.
 */
public final class Strings {
    private Strings() {
    }

    public static String get(String owner, String name) {
        return owner + name;
    }
}
