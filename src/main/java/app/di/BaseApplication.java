/*
 * Application base that owns a Hilt ApplicationComponentManager and injects the App at creation.
 * onCreate calls injectIfNeeded, which asks the manager for the generated component, casts it to
 * AppInjector and passes this object to it as the App.
 */
package app.di;

import android.app.Application;

import com.cysanix.rugby.premiership.common.App;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager {
    private boolean injected = false;
    /**
     * The supplier builds DaggerAppComponent with an ApplicationContextModule wrapping this
     * application; the manager invokes it when the component is first requested.
     */
    private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder().module(new ApplicationContextModule(BaseApplication.this)).build();
        }
    });

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentManager() {
        return this.componentManager;
    }

    /**
     * The flag is set before injecting, so any later call, including one made during injection,
     * returns without injecting again. The runtime class must be App for the cast to succeed.
     */
    protected void injectIfNeeded() {
        if(!this.injected) {
            this.injected = true;
            ((AppInjector)this.generatedComponent()).injectApp((App)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so a subclass that calls super.onCreate first
        // finds its injected fields already set afterwards.
        this.injectIfNeeded();
        super.onCreate();
    }
}
