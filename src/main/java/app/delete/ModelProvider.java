/*
 * Each get() call returns a new DeleteAppGlobalCacheUseCase; SingletonHolder exposes one shared
 * provider instance.
 */
package app.delete;

public final class ModelProvider implements uo.a_2 {

  @Override
  public Object get() {
    return new DeleteAppGlobalCacheUseCase();
  }

  public static final class SingletonHolder {
    public static final ModelProvider INSTANCE = new ModelProvider();
  }
}
