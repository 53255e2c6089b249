/*
 * Gives SupportActivity its own Dagger Android injector. An activity-scoped subcomponent's factory
 * is placed in the class-keyed map of injector factories, so injecting a SupportActivity builds a
 * fresh subcomponent for that one instance.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.support.SupportActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_SupportActivity.SupportActivitySubcomponent.class)
public abstract class ActivityBindingModule_SupportActivity {

    /**
     * The SupportActivity subcomponent
     *
     */
    @ActivityScoped
    @Subcomponent
    public interface SupportActivitySubcomponent extends AndroidInjector<SupportActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SupportActivity> {
        }
    }

    private ActivityBindingModule_SupportActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(SupportActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SupportActivitySubcomponent.Factory factory);
}
