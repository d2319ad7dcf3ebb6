package app.commentary;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m0_2;

import com.cysanix.rugby.premiership.common.BaseFragment;

import dagger.hilt.android.internal.managers.f_2;

import ir.Preconditions;
import ir.UnsafeCasts;

import l4.ViewBinding;

/**
 * Subclasses must be CommentaryFragment, because inject casts this object to that type.
 */
public abstract class InjectableFragment<T extends ViewBinding> extends BaseFragment<T> implements ir.b_2 {
   private ContextWrapper context;
   private boolean contextCreated;
   /**
    * volatile, so that once getComponentManager publishes the manager, other threads see it fully
    * built.
    */
   private volatile f_2 componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   protected f_2 createComponentManager() {
      return new f_2(this);
   }

   @Override
   public final Object d() {
      return this.getComponentManager().d();
   }

   private void ensureContext() {
      // Only the first call creates the wrapper. Later calls keep it even if super.L() changes.
      if (this.context == null) {
         this.context = f_2.b(super.L(), this);
         this.contextCreated = dr.a_2.a(super.L());
      }

   }

   @Override
   public void J0(Activity activity) {
      super.J0(activity);
      ContextWrapper wrapper = this.context;
      // Fails when a wrapper already exists and belongs to a different activity than this one.
      Preconditions.c(wrapper == null || f_2.e(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      // Both attach paths call ensureContext and inject, and the guards in each make the second
      // call a no-op.
      this.inject();
   }

   @Override
   public void K0(Context context) {
      super.K0(context);
      this.ensureContext();
      this.inject();
   }

   @Override
   public Context L() {
      // Returns null only before attach, when super.L() is null and no wrapper was ever marked
      // created.
      if (super.L() == null && !this.contextCreated) {
         return null;
      } else {
         this.ensureContext();
         return this.context;
      }
   }

   @Override
   public LayoutInflater W0(Bundle savedInstanceState) {
      LayoutInflater inflater = super.W0(savedInstanceState);
      return inflater.cloneInContext(f_2.c(inflater, this));
   }

   @Override
   public m0_2.b_2 l() {
      return gr.a_2.b(this, super.l());
   }

   public final f_2 getComponentManager() {
      // Double-checked locking creates the manager at most once. The second null check inside the
      // lock stops two threads from each building one.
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
      if (!this.injected) {
         this.injected = true;
         ((CommentaryFragmentInjector)this.d()).injectCommentaryFragment((CommentaryFragment)UnsafeCasts.a(this));
      }
   }
}
