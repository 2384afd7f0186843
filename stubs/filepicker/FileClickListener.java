// Stand-in for materialfilepicker's file-row click handler: keeps the time of the last click.
package filepicker;

public abstract class FileClickListener {
    public long lastClickTime;
}
