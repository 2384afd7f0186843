/*
 * Returns the object from viewProvider unchanged after a null check on the module: index 0 yields
 * it as a FormViewFactory, and any other index casts it to UIFieldMapper.
 */
package app.di2;

import app.workflow.FormViewFactory;
import app.workflow.UIFieldMapper;
import javax.inject.Provider;

public final class ViewFactory implements Provider<Object> {
  public final int callSiteIndex;

  public final ButtonClickListener module;

  /**
   * Stored from a raw Provider, so it may yield a UIFieldMapper despite its declared type.
   */
  public final Provider<FormViewFactory> viewProvider;

  @SuppressWarnings("unchecked")
  public ViewFactory(ButtonClickListener module, Provider viewProvider,
      int callSiteIndex) {
    switch(callSiteIndex) {
      case 1:
        this.module = module;
        this.viewProvider = viewProvider;
        break;

      case 0:
        this.module = module;
        this.viewProvider = viewProvider;
        break;

      default:
        this.module = module;
        this.viewProvider = viewProvider;
        break;
    }
    this.callSiteIndex = callSiteIndex;
  }

  @Override
  public Object get() {
    switch(callSiteIndex) {
      case 0:
        {
          ButtonClickListener instance = module;
          FormViewFactory viewCreator = viewProvider.get();
          instance.getClass();

          return viewCreator;
        }

      default:
        {
          ButtonClickListener instance = module;
          // A value that is not a UIFieldMapper throws ClassCastException at this cast.
          UIFieldMapper fieldCreator = (UIFieldMapper) (Object) viewProvider.get();
          instance.getClass();

          return fieldCreator;
        }
    }
  }
}
