/*
 * Lets TrackReactActivity receive injected fields through Dagger Android. The dispatching injector
 * looks up TrackReactActivity.class in its factory map, gets the subcomponent factory bound here,
 * creates a subcomponent and injects the activity with it.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.ordertrack.TrackReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_TrackReactActivity.TrackReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_TrackReactActivity {

    /**
     * The TrackReactActivity subcomponent
     *
     */
    @ActivityScoped
    @Subcomponent
    public interface TrackReactActivitySubcomponent extends AndroidInjector<TrackReactActivity> {
        /**
         * Factory that takes the activity instance; it declares no methods of its own, because
         * create comes from AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TrackReactActivity> {
        }
    }

    private ActivityBindingModule_TrackReactActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(TrackReactActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrackReactActivitySubcomponent.Factory factory);
}
