package dagger.android;

import app.di.ActivityInjectorComponent;

import app.di2.AnalyticsModule;
import app.di2.ApplicationModule;
import modules.AppModule;
import modules.AppModule2;
import modules.AutoSaveModule;
import modules.BackClickModule;
import app.di2.DatabaseModule;
import modules.DialogModule;
import app.di2.EmptyPlaceholderA;
import app.di2.EmptyPlaceholderB;
import modules.ExtraModule;
import modules.ItemClickModule;
import modules.LiveDataModule;
import modules.MenuTreeModule;
import app.di2.NetworkModule;
import app.di2.NetworkModule2;
import modules.SaveRecordModule;
import modules.SyncModule;
import app.di2.UserApiModule;
import app.di2.UserModule;

import com.caltedor.android.CalteDor;

import java.util.Objects;

/**
 * Injects members into an instance of {@code T}.
 */
public interface AndroidInjector<T> {
  /** Injects the members of {@code instance}. */
  void inject(T instance);

  /** Creates {@link AndroidInjector} instances for specific classes. */
  interface Factory<T> {
    /** Returns a new {@link AndroidInjector} for {@code instance}. */
    AndroidInjector<T> a(T instance);
  }

  /** A {@link Factory} implementation that seeds the application into the component builder. */
  @Deprecated
  abstract class Builder<T> implements Factory<T> {
    /**
     * Only usable when this object is an ActivityInjectorComponent.ComponentBuilder and the
     * instance is a CalteDor; other types fail the casts with ClassCastException.
     */
    @Override
    public final AndroidInjector<T> a(T instance) {
      ActivityInjectorComponent.ComponentBuilder builder = (ActivityInjectorComponent.ComponentBuilder) this;
      CalteDor app = (CalteDor) instance;
      // A null application fails here before the builder field is set or any module is built.
      Objects.requireNonNull(app);
      builder.application = app;
      // The application is passed both through the builder field and directly as a constructor
      // argument; the final argument is null.
      return new ActivityInjectorComponent(
              new ApplicationModule(),
              new AppModule2(),
              new EmptyPlaceholderA(),
              new DatabaseModule(),
              new NetworkModule(),
              new SyncModule(),
              new AnalyticsModule(),
              new UserApiModule(),
              new DialogModule(),
              new ItemClickModule(),
              new NetworkModule2(),
              new UserModule(),
              new MenuTreeModule(),
              new BackClickModule(),
              new AppModule(),
              new EmptyPlaceholderB(),
              new LiveDataModule(),
              new AutoSaveModule(),
              new SaveRecordModule(),
              new ExtraModule(),
              app,
              null
      );
    }
  }

}
