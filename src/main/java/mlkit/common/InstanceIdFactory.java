package mlkit.common;

import android.content.Context;

import hi.ComponentContainer;
import hi.DialogClickListener;

/**
 * Component factory that builds an InstanceIdManager from the container's Context.
 */
public final class InstanceIdFactory implements DialogClickListener {

  public static final InstanceIdFactory INSTANCE = new InstanceIdFactory();

  @Override
  public final Object create(ComponentContainer component) {
    // Each call creates a new manager.
    return new InstanceIdManager(component.get(Context.class));
  }
}
