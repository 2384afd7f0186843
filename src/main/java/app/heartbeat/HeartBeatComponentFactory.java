/*
 * Builds a HeartBeatController from the container's Context and its set of HeartBeatComponent
 * registrations; INSTANCE is one shared factory.
 */
package app.heartbeat;

import android.content.Context;

import di.ComponentContainer;
import di.ComponentFactory;

public final class HeartBeatComponentFactory implements ComponentFactory {
  public static final HeartBeatComponentFactory INSTANCE = new HeartBeatComponentFactory();

  @Override
  public Object create(ComponentContainer container) {
    Context context = container.get(Context.class);
    return new HeartBeatController(context, container.setOf(HeartBeatComponent.class));
  }
}
