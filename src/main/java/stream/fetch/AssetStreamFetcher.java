package stream.fetch;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a stream from the given asset manager and path, and closes it when the caller is done.
 */
public class AssetStreamFetcher extends StreamFetcher {
    public AssetStreamFetcher(AssetManager assetManager, String path) {
        super(assetManager, path);
    }

    @Override // stream.fetch.StreamFetcher
    public void close(InputStream inputStream) throws IOException {
        // Each stream comes from a new open, so closing it here cannot affect other loads.
        inputStream.close();
    }

    @Override // stream.fetch.StreamFetcher
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override // stream.fetch.StreamFetcher
    public InputStream openAsset(AssetManager assetManager, String path) throws IOException {
        return assetManager.open(path);
    }
}
