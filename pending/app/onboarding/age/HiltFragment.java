package app.onboarding.age;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m0_2;

import com.cysanix.rugby.premiership.common.BaseFragment;

import dagger.hilt.android.internal.managers.f_2;
import ir.b_2;
import ir.c_2;
import ir.d_2;

/**
 * A BaseFragment that owns its component manager and injects itself once when attached.
 */
public abstract class HiltFragment<T extends l4.a_2> extends BaseFragment<T> implements b_2 {

  private final Object componentLock = new Object();

  // Created lazily while holding componentLock.
  private volatile f_2 componentManager;

  private ContextWrapper contextWrapper;
  private boolean hasHiltContext;

  // Set once the fragment has been injected.
  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.L(), this);
      hasHiltContext = dr.a_2.a(super.L());
    }
  }

  @Override
  public void J0(Activity activity) {
    super.J0(activity);
    // The wrapper is built once and never rebuilt, so attaching again to a different activity
    // would leave it pointing at the old one.
    c_2.c(
        contextWrapper == null
            // Check if contextWrapper is out of date.
            || f_2.e(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");

    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public void K0(Context context) {
    super.K0(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public Context L() {
    // Once the base context is gone, null is returned unless hasHiltContext was set when the
    // wrapper was first built.
    if (super.L() == null && !hasHiltContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater W0(Bundle savedInstanceState) {
    LayoutInflater inflater = super.W0(savedInstanceState);
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public final Object d() {
    return getComponentManager().d();
  }

  @Override
  public m0_2.b_2 l() {
    return gr.a_2.b(this, super.l());
  }

  /**
   * Double-checked locking. The volatile field makes the manager created under componentLock
   * visible to other threads.
   */
  public final f_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  /**
   * Both attach overloads call this, and the flag keeps injection to a single run.
   */
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((FragmentInjector) d()).inject((AgeBracketFragment) d_2.a(this));
    }
  }
}
