/*
 * Gives WishListReactActivity a Dagger Android injector. The factory of its activity-scoped
 * subcomponent is contributed to the class-keyed factory map, where the dispatching injector finds
 * it by the activity's class and builds a new subcomponent for each injection.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.wishlist.WishListReactActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_WishListReactActivity.WishListReactActivitySubcomponent.class)
public abstract class ActivityBindingModule_WishListReactActivity {

    /**
     * The WishListReactActivity subcomponent
     *
     */
    @ActivityScoped
    @Subcomponent
    public interface WishListReactActivitySubcomponent extends AndroidInjector<WishListReactActivity> {
        /**
         * Dagger supplies the implementation; create(activity) comes from AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WishListReactActivity> {
        }
    }

    private ActivityBindingModule_WishListReactActivity() {
    }

    /**
     * Keyed by WishListReactActivity.class, a separate entry from WishlistActivity's.
     */
    @Binds
    @IntoMap
    @ClassKey(WishListReactActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WishListReactActivitySubcomponent.Factory factory);
}
