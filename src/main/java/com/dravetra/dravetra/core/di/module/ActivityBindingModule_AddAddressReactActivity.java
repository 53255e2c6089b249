/*
 * Registers an ActivityScoped subcomponent for AddAddressReactActivity and binds its factory into
 * the injector-factory map under that class, so dagger.android can inject the activity.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.addaddress.AddAddressReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_AddAddressReactActivity.AddAddressReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_AddAddressReactActivity {
    @ActivityScoped
    @Subcomponent
    public interface AddAddressReactActivitySubcomponent extends AndroidInjector<AddAddressReactActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AddAddressReactActivity> {}
    }

    @Binds
    @IntoMap
    @ClassKey(AddAddressReactActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddAddressReactActivitySubcomponent.Factory builder);
}
