/*
 * Base activity that connects the splash screen to Hilt dependency injection. It creates its
 * ActivityComponentManager lazily, once per activity, under a lock. It also registers a
 * context-available listener from the constructor, so injection runs as soon as the activity gets
 * its context during creation. The ViewModel factory is wrapped by Hilt's activity factory, so
 * ViewModels requested here can receive injected dependencies.
 */
package com.cysanix.rugby.premiership.features.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.splash.SplashInjector;

public abstract class BaseSplashActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private boolean injected = false;
    /**
     * The field is volatile so the unlocked first read in componentManager() sees a fully built
     * manager that another thread published.
     */
    private volatile ActivityComponentManager componentManager = null;
    private final Object componentLock = new Object();

    BaseSplashActivity() {
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseSplashActivity.this.inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag makes injection happen at most once, even if the context-available callback
        // fires again.
        if (!this.injected) {
            this.injected = true;
            ((SplashInjector) generatedComponent()).inject((SplashActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
