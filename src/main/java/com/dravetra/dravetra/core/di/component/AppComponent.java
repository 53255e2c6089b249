/*
 * Root Dagger graph: it combines the application, HTTP, activity-binding and fragment-binding
 * modules and injects App. It also exposes direct inject methods for a worker and a dialog that
 * must be called explicitly.
 */
package com.dravetra.dravetra.core.di.component;

import android.app.Application;

import com.dravetra.dravetra.App;
import com.dravetra.dravetra.core.di.module.ActivityBindingModule;
import com.dravetra.dravetra.core.di.module.ApplicationModule;
import com.dravetra.dravetra.core.di.module.FragmentBindingModule;
import com.dravetra.dravetra.core.di.module.HttpModule;
import com.dravetra.dravetra.ui.dialog.SubscribeCustomerDialog;
import com.dravetra.dravetra.ui.service.PreLoadWorker;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class,
        ApplicationModule.class,
        HttpModule.class,
        ActivityBindingModule.class,
        FragmentBindingModule.class})
public interface AppComponent extends AndroidInjector<App> {

    // Fills the @Inject members of the given PreLoadWorker. The worker's own code has to call this
    // on a component instance.
    void inject(PreLoadWorker worker);

    void inject(SubscribeCustomerDialog dialog);

    @Component.Builder
    interface Builder {
        /**
         * The Application must be passed in before build(). Every module in this graph can then
         * inject it.
         */
        @BindsInstance
        AppComponent.Builder application(Application application);
        AppComponent build();
    }
}
