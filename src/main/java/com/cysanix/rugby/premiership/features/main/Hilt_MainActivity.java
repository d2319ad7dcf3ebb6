/*
 * Registers, in the constructor, a context-available listener that runs inject. inject gets the
 * activity component from the lazily created ActivityComponentManager and passes MainActivity to
 * it through ActivityInjector. The same manager backs generatedComponent, and Hilt's activity
 * factory wraps the default ViewModel factory.
 */
package com.cysanix.rugby.premiership.features.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.main.ActivityInjector;

// Injects the Hilt component into MainActivity once a context is available.
public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {

  /**
   * volatile so the double-checked lock below never lets another thread see a half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  // Ensures the injection runs only once.
  private boolean injected = false;

  Hilt_MainActivity() {
    registerInjectCallback();
  }

  private void registerInjectCallback() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again inside the lock, so two threads racing here build only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the call, so any later context callback on this instance does nothing.
      injected = true;
      ((ActivityInjector) generatedComponent()).inject((MainActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the inherited factory, so ViewModels requested from this activity go through Hilt's
    // factory, with the inherited one as fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
