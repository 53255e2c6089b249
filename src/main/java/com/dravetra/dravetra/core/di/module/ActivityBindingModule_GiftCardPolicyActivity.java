/*
 * Registers GiftCardPolicyActivity for member injection: the module declares the activity's
 * subcomponent and maps the activity's class to that subcomponent's factory.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.giftcard.GiftCardPolicyActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent and puts its factory into the injector map under GiftCardPolicyActivity.
 */
@dagger.Module(subcomponents = ActivityBindingModule_GiftCardPolicyActivity.GiftCardPolicyActivitySubcomponent.class)
public abstract class ActivityBindingModule_GiftCardPolicyActivity {
  private ActivityBindingModule_GiftCardPolicyActivity() {}

  @Binds
  @IntoMap
  @ClassKey(GiftCardPolicyActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GiftCardPolicyActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent
  public interface GiftCardPolicyActivitySubcomponent extends AndroidInjector<GiftCardPolicyActivity> {
    /**
     * create takes the GiftCardPolicyActivity instance and binds it inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GiftCardPolicyActivity> {}
  }
}
