package app.text.dialogs;

// Log tag constants that the input callbacks read (they log nothing with them).
public final class LogTags {
    public static final int D = 0;
    public static final int TAG = 0;

    private LogTags() {
    }
}
