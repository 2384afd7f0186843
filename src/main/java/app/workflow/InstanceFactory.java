/*
 * A provider that builds a new MenuTreeWork on every get call; Holder keeps one shared factory.
 */
package app.workflow;

import javax.inject.Provider;

import widget.MenuTreeWork;

public final class InstanceFactory implements Provider {

   public static final class Holder {
      public static final InstanceFactory instance = new InstanceFactory();
   }

   @Override
   public final Object get() {
      return new MenuTreeWork();
   }
}
