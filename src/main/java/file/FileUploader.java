package file;

/** File uploader binding of the app component (its provider field only names the type). */
public class FileUploader {
}
