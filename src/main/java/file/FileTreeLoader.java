package file;

/** File tree loader binding of the app component (its provider field only names the type). */
public class FileTreeLoader {
}
