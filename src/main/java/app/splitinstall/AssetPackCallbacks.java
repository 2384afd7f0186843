/*
 * Declares what a pack backend offers its callers: cancelling downloads, querying sizes, starting
 * a download, resetting, and reporting status, errors and download progress.
 */
package app.splitinstall;

import tasks.PlayTask;

import java.util.List;
import java.util.Map;

public interface AssetPackCallbacks {
    void cancelDownloads(List<String> moduleNames);
    void reset();
    void notifyError(int errorCode, String message);
    void notifyDownload(int progress, String inputLabel, String unpackedPath, int baseModuleState);
    void onStatus(int status);
    PlayTask requestSizes(Map<String,Long> sizes);
    PlayTask startDownload(int progress, String inputLabel, String unpackedPath, int baseModuleState);
}
