/*
 * Base fragment that connects a ViewBinding fragment to Hilt. On attach it wraps the host context
 * in a Hilt context wrapper and injects the fragment once through the generated component, whose
 * manager is created lazily. The context, the layout inflater and the default ViewModel factory
 * are all routed through Hilt, so views and view models can reach the component. The injection
 * step casts the instance to OnboardingFragment, so it only works when the fragment is of that
 * type.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.cysanix.rugby.premiership.common.BaseFragment;
import com.cysanix.rugby.premiership.features.onboarding.OnboardingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment<T extends ViewBinding> extends BaseFragment<T> implements GeneratedComponentManager {
   private final Object componentLock = new Object();
   /**
    * volatile ensures that the unlocked read in getComponentManager sees a fully built manager
    * once another thread has published it.
    */
   private volatile FragmentComponentManager componentManager;
   private ContextWrapper componentContext;
   private boolean hasParentContext;
   /**
    * Set before the injector call, so a repeated onAttach does not inject a second time.
    */
   private boolean injectionDone = false;

   /**
    * Creates the wrapper only once, so later calls keep the first one. It also records in
    * hasParentContext the state of the context fix flag, which getContext later uses to choose
    * between returning null and returning the wrapper.
    */
   private final void initComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.componentContext;
      // Once a wrapper exists, attaching to a different activity fails this check. Without it, a
      // fragment kept across activities would carry the old activity's wrapper.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.injectFragment();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      this.injectFragment();
   }

   @Override
   public Context getContext() {
      // When the base context is absent, for example before attach, this returns null unless
      // hasParentContext is set. In that case it falls through and returns the wrapper.
      if (super.getContext() == null && !this.hasParentContext) {
         return null;
      }
      this.initComponentContext();
      return this.componentContext;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater with a Hilt wrapper, so views inflated by this fragment can reach the
      // component.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so Hilt view models can be created; other view models still go
      // to the default factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Double-checked locking. The outer check avoids taking the lock once the manager exists, and
    * the inner check stops two threads from each creating a manager.
    */
   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   /**
    * Overridable creation hook, called at most once per fragment through getComponentManager.
    */
   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void injectFragment() {
      if (!this.injectionDone) {
         this.injectionDone = true;
         ((OnboardingFragmentInjector)this.generatedComponent())
            .injectOnboardingFragment((OnboardingFragment)UnsafeCasts.unsafeCast(this));
      }

   }
}
