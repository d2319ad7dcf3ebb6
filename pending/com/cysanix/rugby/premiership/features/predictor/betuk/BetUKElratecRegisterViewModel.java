/*
 * Builds an e_2 view model whose constructor only null-checks its three named dependencies; no
 * argument is stored or passed to the superclass.
 */
package com.cysanix.rugby.premiership.features.predictor.betuk;

import androidx.lifecycle.MutableLiveData;

import cp.m_2;

import dp.b_2;

import kotlin.jvm.internal.Intrinsics;

import lf.e_2;

import oh.g_2;

import xk.a1_2;

/**
 * Only navigator, authRepository and profileRepository go through k_2.f; the two extra
 * dependencies do not.
 */
public final class BetUKElratecRegisterViewModel extends e_2 {
    public BetUKElratecRegisterViewModel(a1_2 navigator, g_2 authRepository,
        hj.e_2 profileRepository, m_2 extraDependency, b_2 extraDependency2) {
        super();
        // Checks run in this order, so when several arguments are null the failure names the
        // earliest; the two extra dependencies are not checked and may be null.
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        new MutableLiveData<>();
        new MutableLiveData<>();
    }
}
