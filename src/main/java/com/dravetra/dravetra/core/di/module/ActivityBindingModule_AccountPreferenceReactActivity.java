/*
 * Gives dagger.android an injector for AccountPreferenceReactActivity: an ActivityScoped
 * subcomponent whose factory is bound into the injector-factory map, keyed by the activity class.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.preference.AccountPreferenceReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_AccountPreferenceReactActivity.AccountPreferenceReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_AccountPreferenceReactActivity {
    /**
     * ActivityScoped bindings are created once per subcomponent, and so once per injected
     * activity.
     */
    @ActivityScoped
    @Subcomponent
    public interface AccountPreferenceReactActivitySubcomponent extends AndroidInjector<AccountPreferenceReactActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccountPreferenceReactActivity> {}
    }

    /**
     * Without this map entry, an injection through dagger.android finds no factory for the
     * activity's class.
     */
    @Binds
    @IntoMap
    @ClassKey(AccountPreferenceReactActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountPreferenceReactActivitySubcomponent.Factory factory);
}
