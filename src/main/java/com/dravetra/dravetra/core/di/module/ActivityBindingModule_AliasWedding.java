/*
 * Registers a subcomponent factory for AliasWedding so Dagger Android can find it by the injected
 * object's runtime class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.AliasWedding;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under AliasWedding.
 */
@dagger.Module(subcomponents = ActivityBindingModule_AliasWedding.AliasWeddingSubcomponent.class)
public abstract class ActivityBindingModule_AliasWedding {
  /**
   * Never instantiated; Dagger reads only the abstract declarations.
   */
  private ActivityBindingModule_AliasWedding() {}

  /**
   * Reusing this class key in another module fails the Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(AliasWedding.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AliasWeddingSubcomponent.Factory builder);

  /**
   * Scoped bindings are cached per subcomponent, and there is one subcomponent per injected
   * instance.
   */
  @ActivityScoped
  @Subcomponent
  public interface AliasWeddingSubcomponent extends AndroidInjector<AliasWedding> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AliasWedding> {}
  }
}
