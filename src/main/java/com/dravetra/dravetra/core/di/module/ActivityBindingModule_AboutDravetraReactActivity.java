/*
 * Lets dagger.android inject AboutDravetraReactActivity. The @Binds @IntoMap method files the
 * subcomponent's factory in the injector-factory map under the activity class, where a lookup by
 * that class finds it.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.about.AboutDravetraReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent that injects AboutDravetraReactActivity; ActivityScoped bindings live
 * once per activity instance.
 */
@dagger.Module(subcomponents = ActivityBindingModule_AboutDravetraReactActivity.AboutDravetraReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_AboutDravetraReactActivity {
    @ActivityScoped
    @Subcomponent
    public interface AboutDravetraReactActivitySubcomponent extends AndroidInjector<AboutDravetraReactActivity> {
        /**
         * Dagger generates this factory; each call to create builds a new subcomponent for the
         * activity it is given.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AboutDravetraReactActivity> {}
    }

    /**
     * Dagger matches on the return type, the class key and the parameter type, not on the method
     * name.
     */
    @Binds
    @IntoMap
    @ClassKey(AboutDravetraReactActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AboutDravetraReactActivitySubcomponent.Factory factory);
}
