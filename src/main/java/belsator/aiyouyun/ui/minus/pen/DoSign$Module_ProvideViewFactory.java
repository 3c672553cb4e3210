/*
 * Wraps DoSign.Module.provideView in a Factory, so the presenter factory can ask for the view on
 * each get.
 */
package belsator.aiyouyun.ui.minus.pen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DoSign$Module_ProvideViewFactory implements Factory<DoSign.V> {
  private final DoSign.Module module;

  public DoSign$Module_ProvideViewFactory(DoSign.Module module) {  
    this.module = module;
  }

  @Override
  public DoSign.V get() {  
    // A null view from the module fails here with a message instead of reaching the presenter
    // constructor.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DoSign.V> create(DoSign.Module module) {  
    return new DoSign$Module_ProvideViewFactory(module);
  }
}
