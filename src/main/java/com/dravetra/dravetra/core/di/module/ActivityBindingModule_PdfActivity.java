/*
 * Lets PdfActivity from the refund detail package have its members injected by a child component
 * that is created for each instance and found by class lookup.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.refundDetail.PdfActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under PdfActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_PdfActivity.PdfActivitySubcomponent.class)
public abstract class ActivityBindingModule_PdfActivity {
  private ActivityBindingModule_PdfActivity() {}

  /**
   * Two PdfActivity keys in the same component would fail the build.
   */
  @Binds
  @IntoMap
  @ClassKey(PdfActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PdfActivitySubcomponent.Factory builder);

  /**
   * Scoped bindings are shared only within one PdfActivity's graph.
   */
  @ActivityScoped
  @Subcomponent
  public interface PdfActivitySubcomponent extends AndroidInjector<PdfActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PdfActivity> {}
  }
}
