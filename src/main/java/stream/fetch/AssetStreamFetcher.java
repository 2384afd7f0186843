/*
 * Streams an asset file for Glide: the base fetcher holds the manager and path, loadResource opens
 * the stream and close releases it.
 */
package stream.fetch;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamFetcher extends AssetPathFetcher<InputStream> {
    public AssetStreamFetcher(AssetManager assetManager, String path) {
        super(assetManager, path);
    }

    @Override // com.bumptech.glide.load.data.AssetPathFetcher
    public void close(InputStream inputStream) throws IOException {
        inputStream.close();
    }

    @Override // com.bumptech.glide.load.data.AssetPathFetcher
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override // com.bumptech.glide.load.data.AssetPathFetcher
    public InputStream loadResource(AssetManager assetManager, String path) throws IOException {
        // The path is relative to the assets folder; a missing asset makes open throw IOException,
        // which propagates to the caller.
        return assetManager.open(path);
    }
}
