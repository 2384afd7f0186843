package app.di

import com.caltedor.android.CalteDor
import dagger.android.AndroidInjector

/**
 * Dagger builder base for the application injector; subclasses supply the CalteDor instance it
 * builds from.
 */
abstract  class BaseCalteDorApp : AndroidInjector.Builder<CalteDor>()
