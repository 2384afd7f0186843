package di;

/** Builds a component from the other components of its container. */
public interface ComponentFactory {
  Object create(ComponentContainer container);
}
