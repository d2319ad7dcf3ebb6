/*
 * Publishes whether the accounts are linked as soon as the view model is created. It reads a
 * Boolean once from the auth repository and wraps it for the screen to observe.
 */
package com.cysanix.rugby.premiership.features.predictor.betuk;

import androidx.lifecycle.MutableLiveData;

import cp.m_2;

import dp.b_2;

import kotlin.jvm.internal.Intrinsics;

import lf.e_2;

import nf.c_2;

import oh.g_2;

import xk.a1_2;

public final class BetUKElratecLoginViewModel extends e_2 {
    /** Whether the accounts are linked, as the screen observes it. */
    public final MutableLiveData<c_2<Boolean>> accountsLinkedState = new MutableLiveData<>();

    public BetUKElratecLoginViewModel(a1_2 navigator, g_2 authRepository, m_2 extraDependency,
        b_2 extraDependency2) {
        super();
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        new MutableLiveData<>();
        Boolean loggedIn = authRepository.g.l();
        // A null reading counts as not linked, so the wrapper published below never holds null.
        if (loggedIn == null) {
            loggedIn = Boolean.FALSE;
        }
        // setValue, not postValue, so construction must happen on the main thread; the value is
        // already set before any observer attaches.
        accountsLinkedState.setValue(new c_2<>(loggedIn));
    }
}
