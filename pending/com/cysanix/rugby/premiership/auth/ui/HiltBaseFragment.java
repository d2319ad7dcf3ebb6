package com.cysanix.rugby.premiership.auth.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.m0_2;

import app.cookies.AuthUiListener;

import dagger.hilt.android.internal.managers.f_2;

import ir.b_2;
import ir.c_2;
import ir.d_2;

/**
 * Base for injected fragments. The context wrapper and the component manager are both created
 * lazily and then kept.
 */
public abstract class HiltBaseFragment extends Fragment implements b_2 {
    private final Object componentLock = new Object();
    private volatile f_2 componentManager;
    private ContextWrapper contextWrapper;
    private boolean injected;
    private boolean isHiltContext;

    HiltBaseFragment() {
    }

    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.L(), this);
            this.isHiltContext = dr.a_2.a(super.L());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void J0(Activity activity) {
        super.J0(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Re-attaching to a different activity is rejected because the wrapper was built for the
        // first one, so a retained fragment trips this check.
        c_2.c(contextWrapper == null || f_2.e(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void K0(Context context) {
        super.K0(context);
        ensureContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public Context L() {
        // Returns null while detached, unless the wrapper came from a Hilt context.
        if (super.L() == null && !this.isHiltContext) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater W0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.W0(savedInstanceState);
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override // androidx.fragment.app.Fragment
    public m0_2.b_2 l() {
        return gr.a_2.b(this, super.l());
    }

    public final f_2 getComponentManager() {
        // Double-checked locking on componentLock, so only one manager is created even under
        // concurrent first calls.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void inject() {
        // Both attach overrides call inject; the flag makes the injection run once per instance.
        if (!this.injected) {
            this.injected = true;
            ((AuthUiListener) d()).onAuthScreen((AuthFragment) d_2.a(this));
        }
    }
}
