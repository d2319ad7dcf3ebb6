/*
 * Sets up Hilt injection for the onboarding activity. The constructor registers a listener that
 * runs inject once the activity's context is available. inject gets its component from an
 * ActivityComponentManager that getComponentManager creates on first use, and it casts this to
 * OnboardingActivity, so that is the subclass this base expects. The default view model factory is
 * wrapped with Hilt's activity factory.
 */
package com.cysanix.rugby.premiership.features.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.onboarding.OnboardingActivityInjector;

public abstract class BaseOnboardingActivity extends AppCompatActivity implements GeneratedComponentManager {
   private final Object componentLock = new Object();
   /**
    * Volatile so that the unlocked null check in getComponentManager sees a manager fully built by
    * another thread.
    */
   private volatile ActivityComponentManager componentManager = null;
   private boolean injected = false;

   BaseOnboardingActivity() {
      this.addInjectionListener();
   }

   private void addInjectionListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            BaseOnboardingActivity.this.inject();
         }
      });
   }

   public final ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   protected void inject() {
      // The flag keeps injection to one run even if the context listener fires more than once.
      if (!this.injected) {
         this.injected = true;
         ((OnboardingActivityInjector) this.generatedComponent()).inject((OnboardingActivity) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
