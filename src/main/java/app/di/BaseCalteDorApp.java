package app.di;

import com.caltedor.android.CalteDor;
import dagger.android.AndroidInjector;

/**
 * The builder that CalteDor asks for its injector: create(app) seeds the application, then builds
 * the component (ActivityInjectorComponent.CalteDorInjector).
 */
public abstract class BaseCalteDorApp extends AndroidInjector.Builder<CalteDor> {
}
