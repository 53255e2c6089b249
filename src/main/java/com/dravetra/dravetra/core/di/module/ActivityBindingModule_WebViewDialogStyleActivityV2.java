/*
 * Provides the injector entry for WebViewDialogStyleActivityV2. The class-keyed factory map yields
 * this factory at injection time, and the factory builds a scoped subcomponent around the activity
 * that fills its @Inject members from the combined graph.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.pdp.WebViewDialogStyleActivityV2;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under WebViewDialogStyleActivityV2.
 */
@dagger.Module(subcomponents = ActivityBindingModule_WebViewDialogStyleActivityV2.WebViewDialogStyleActivityV2Subcomponent.class)
public abstract class ActivityBindingModule_WebViewDialogStyleActivityV2 {
  private ActivityBindingModule_WebViewDialogStyleActivityV2() {}

  /**
   * Because the key is WebViewDialogStyleActivityV2.class exactly, the V3 activity or any subclass
   * needs its own entry. Registering this key twice fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(WebViewDialogStyleActivityV2.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebViewDialogStyleActivityV2Subcomponent.Factory builder);

  /**
   * Bindings marked with the scope annotation are created once per subcomponent, which is once per
   * injected activity instance.
   */
  @ActivityScoped
  @Subcomponent
  public interface WebViewDialogStyleActivityV2Subcomponent extends AndroidInjector<WebViewDialogStyleActivityV2> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebViewDialogStyleActivityV2> {}
  }
}
