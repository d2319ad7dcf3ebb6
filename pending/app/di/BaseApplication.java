package app.di;

import android.app.Application;

import com.cysanix.rugby.premiership.common.App;

import hr.a_2;

import ir.b_2;

public abstract class BaseApplication extends Application implements b_2 {
    private boolean injected = false;
    /**
     * The anonymous get() builds the app component with an app module that wraps this application.
     */
    private final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder().appModule(new a_2(BaseApplication.this)).build();
        }
    });

    public final dagger.hilt.android.internal.managers.d_2 getComponentManager() {
        return this.componentManager;
    }

    protected void injectIfNeeded() {
        if(!this.injected) {
            // The flag is set before injecting, so a call that throws is not retried.
            this.injected = true;
            ((AppInjector)this.d()).injectApp((App)ir.d_2.a(this));
        }

    }

    @Override
    public final Object d() {
        return this.getComponentManager().d();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so injected fields are already set when the
        // framework's onCreate runs.
        this.injectIfNeeded();
        super.onCreate();
    }
}
