package di;

import java.util.Set;

/** Gives the components registered in a container: one by type, or all of a type. */
public interface ComponentContainer {
  <T> T get(Class<T> type);

  <T> Set<T> setOf(Class<T> type);
}
