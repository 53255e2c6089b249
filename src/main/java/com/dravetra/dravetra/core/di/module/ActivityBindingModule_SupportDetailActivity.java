/*
 * Wires SupportDetailActivity into Dagger Android member injection. The subcomponent is
 * @ActivityScoped, so scoped bindings inside it are shared only within one injection, and its
 * factory is contributed to the class-keyed factory map.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.support.SupportDetailActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_SupportDetailActivity.SupportDetailActivitySubcomponent.class)
public abstract class ActivityBindingModule_SupportDetailActivity {

    /**
     * The SupportDetailActivity subcomponent
     *
     */
    @ActivityScoped
    @Subcomponent
    public interface SupportDetailActivitySubcomponent extends AndroidInjector<SupportDetailActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SupportDetailActivity> {
        }
    }

    private ActivityBindingModule_SupportDetailActivity() {
    }

    /**
     * Without this entry, asking the dispatching injector to inject a SupportDetailActivity finds
     * no factory and throws.
     */
    @Binds
    @IntoMap
    @ClassKey(SupportDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SupportDetailActivitySubcomponent.Factory factory);
}
