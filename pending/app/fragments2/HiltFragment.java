package app.fragments2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cysanix.rugby.premiership.common.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import ir.b_2;
import ir.c_2;
import ir.d_2;

/**
 * Hilt-style base fragment: builds its component context on first attach and injects once,
 * whichever attach callback runs first.
 */
public abstract class HiltFragment<T extends l4.a_2> extends BaseFragment<T> implements b_2 {

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper componentContext;
  private boolean hasBaseContext;

  private boolean injected = false;

  /**
   * The wrapper and hasBaseContext are captured once, from the first base context seen, and never
   * refreshed.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.L(), this);
      hasBaseContext = dr.a_2.a(super.L());
    }
  }

  /** Inject Fragment at onAttach from base class */
  @Override
  public void J0(Activity activity) {
    super.J0(activity);

    ContextWrapper wrapper = componentContext;
    // A null wrapper means this is the first attach; later attaches must be to the same activity
    // the wrapper was built for.
    c_2.c(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public void K0(Context context) {
    super.K0(context);

    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public Context L() {
    // Before attach this returns null unless a base context was seen earlier; afterwards it always
    // returns the wrapper, never the raw base context.
    if (super.L() == null && !hasBaseContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater W0(Bundle bundle) {
    LayoutInflater inflater = super.W0(bundle);
    // Cloning with the wrapper makes views inflated by this fragment see the component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object d() {
    return getComponentManager().d();
  }

  @Override
  public ViewModelProvider.Factory l() {
    return gr.a_2.b(this, super.l());
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking; the volatile field lets the unlocked read see a fully built manager,
    // so only one is created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {

    // Both J0 and K0 call this, so the flag keeps injection to one run; it is set first, so a
    // failing inject is not retried.
    if (!injected) {
      injected = true;
      FragmentInjector injector = (FragmentInjector) d();
      // Assumes the object is a HomeFragment; any other type throws ClassCastException here.
      injector.inject((HomeFragment) d_2.a(this));
    }
  }
}
