/*
 * Receives the outcome of one Glide data fetch for a source generator and acts only while that
 * fetch is still the generator's current load. Non-null data whose data source the disk cache
 * strategy marks cacheable is kept on the generator and a reschedule is requested. Other data,
 * null included, goes straight to the generator's callback, and so do failures.
 */
package app.load.callback;

import app.load.fetch.Fetcher;
import app.load.model.Loader;

import com.bumptech.glide.load.engine.SourceGenerator;

public class LoadCallback implements Fetcher.Callback<Object> {
    public final Loader.LoadData runner;
    public final SourceGenerator engine;

    public LoadCallback(SourceGenerator engine, Loader.LoadData runner) {
        this.engine = engine;
        this.runner = runner;
    }

    @Override
    public void onDataReady(Object data) {
        Loader.LoadData current = engine.loadData;
        // Results of a load that is no longer the generator's current one are ignored
        if (current != null && current == runner) {
            Mapping mapping = engine.helper.diskCacheStrategy;
            if (data != null && mapping.isCacheable(runner.fetcher.getDataSource())) {
                // Stored before reschedule() so the value is in place when the generator runs
                // again.
                engine.dataToCache = data;
                engine.cb.reschedule();
            } else {
                engine.cb.onDataFetcherReady(runner.sourceKey, data, runner.fetcher, runner.fetcher.getDataSource(), engine.originalKey);
            }
        }
    }

    @Override
    public void onLoadFailed(Exception e) {
        Loader.LoadData current = engine.loadData;
        if (current != null && current == runner) {
            engine.cb.onDataFetcherFailed(engine.originalKey, e, runner.fetcher, runner.fetcher.getDataSource());
        }
    }
}
