/*
 * Registers an injector for WebViewDialogStyleActivity. Its activity-scoped subcomponent's factory
 * is bound into the map keyed by class, so injecting that activity creates a subcomponent just for
 * it and fills its fields.
 */
package com.dravetra.dravetra.core.di.module;

import com.dravetra.dravetra.core.di.scope.ActivityScoped;
import com.dravetra.dravetra.ui.detail.WebViewDialogStyleActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_WebViewDialogStyleActivity.WebViewDialogStyleActivitySubcomponent.class)
public abstract class ActivityBindingModule_WebViewDialogStyleActivity {

    /**
     * The WebViewDialogStyleActivity subcomponent
     *
     */
    @ActivityScoped
    @Subcomponent
    public interface WebViewDialogStyleActivitySubcomponent extends AndroidInjector<WebViewDialogStyleActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebViewDialogStyleActivity> {
        }
    }

    private ActivityBindingModule_WebViewDialogStyleActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(WebViewDialogStyleActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebViewDialogStyleActivitySubcomponent.Factory factory);
}
