package repository;

import api.AppsApiService;
import config.FeatureFlags;
import dao.AppDao;

// AppsRepositoryImpl: the apps repository the app commands use, over the apps API, the app DAO
// and the feature flags.
public class AppsRepositoryImpl {
    public final AppsApiService appsApiService;
    public final AppDao appDao;
    public final FeatureFlags featureFlags;

    public AppsRepositoryImpl(AppsApiService appsApiService, AppDao appDao, FeatureFlags featureFlags) {
        this.appsApiService = appsApiService;
        this.appDao = appDao;
        this.featureFlags = featureFlags;
    }
}
