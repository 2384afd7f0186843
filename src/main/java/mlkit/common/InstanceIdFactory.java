/*
 * Component factory that builds an InstanceIdManager from the Context resolved from the container;
 * InstanceIdManager.COMPONENT registers the shared INSTANCE.
 */
package mlkit.common;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class InstanceIdFactory implements ComponentFactory {

  public static final InstanceIdFactory INSTANCE = new InstanceIdFactory();

  @Override
  public final Object create(ComponentContainer component) {
    return new InstanceIdManager(component.get(Context.class));
  }
}
