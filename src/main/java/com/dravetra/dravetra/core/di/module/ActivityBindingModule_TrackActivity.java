/*
 * Registers an injector for TrackActivity. The factory of an activity-scoped subcomponent goes
 * into the map keyed by class, and the dispatching injector picks it from there when a
 * TrackActivity asks to be injected.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.ordertrack.TrackActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_TrackActivity.TrackActivitySubcomponent.class)
public abstract class ActivityBindingModule_TrackActivity {

    /**
     * The TrackActivity subcomponent
     *
     */
    @ActivityScoped
    @Subcomponent
    public interface TrackActivitySubcomponent extends AndroidInjector<TrackActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TrackActivity> {
        }
    }

    /**
     * Private, so the module can't be subclassed; Dagger reads only its annotations and abstract
     * binding.
     */
    private ActivityBindingModule_TrackActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(TrackActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackActivitySubcomponent.Factory factory);
}
