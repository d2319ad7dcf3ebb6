/*
 * Base fragment that connects Hilt dependency injection to a BaseFragment subclass. On attach it
 * builds a context wrapper that carries the component. It then casts the generated component to
 * CommentaryFragmentInjector and asks it to inject this fragment as a CommentaryFragment.
 * getContext, the layout inflater and the default ViewModel factory all go through Hilt, so views
 * and view models see this fragment's component. The component manager is created lazily and
 * shared by these calls.
 */
package app.commentary;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.cysanix.rugby.premiership.common.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.viewbinding.ViewBinding;

public abstract class InjectableFragment<T extends ViewBinding> extends BaseFragment<T> implements dagger.hilt.internal.GeneratedComponentManager {
   private ContextWrapper context;
   private boolean contextCreated;
   /**
    * volatile together with componentManagerLock lets getComponentManager create the manager at
    * most once under double-checked locking.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Makes inject run only once, even when both onAttach overloads fire or the fragment attaches
    * again.
    */
   private boolean injected = false;

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   private void ensureContext() {
      // Only the first call creates the wrapper. Later calls keep it even if super.getContext() changes.
      if (this.context == null) {
         this.context = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.context;
      // Fails when a wrapper already exists for a different activity, which means this fragment
      // instance was kept across activities.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      this.inject();
   }

   @Override
   public Context getContext() {
      // Returns null only before attach, when super.getContext() is null and no wrapper was ever marked
      // created.
      if (super.getContext() == null && !this.contextCreated) {
         return null;
      } else {
         this.ensureContext();
         return this.context;
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through this inflater get a context that carries the fragment's component,
      // so injected views resolve against it.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected void inject() {
      // The casts succeed only when the subclass is a CommentaryFragment and the component
      // implements CommentaryFragmentInjector. Otherwise attaching throws.
      if (!this.injected) {
         this.injected = true;
         ((CommentaryFragmentInjector)this.generatedComponent()).injectCommentaryFragment((CommentaryFragment)UnsafeCasts.unsafeCast(this));
      }
   }
}
