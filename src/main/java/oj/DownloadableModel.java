package oj;

/**
 * A model that is downloaded before use; its name keys what is stored about its download.
 */
public interface DownloadableModel {
    String getName();
}
