/*
 * Registers the injector for WishlistActivity. An activity-scoped subcomponent's factory goes into
 * the class-keyed map, so each injection of a WishlistActivity gets a new subcomponent.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.wishlist.WishlistActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_WishlistsActivity.WishlistActivitySubcomponent.class)
public abstract class ActivityBindingModule_WishlistsActivity {

    /**
     * The WishlistActivity subcomponent
     *
     */
    @ActivityScoped
    @Subcomponent
    public interface WishlistActivitySubcomponent extends AndroidInjector<WishlistActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WishlistActivity> {
        }
    }

    private ActivityBindingModule_WishlistsActivity() {
    }

    /**
     * The map key, not the module's name, decides which activity this factory serves; here that is
     * WishlistActivity.class.
     */
    @Binds
    @IntoMap
    @ClassKey(WishlistActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WishlistActivitySubcomponent.Factory factory);
}
