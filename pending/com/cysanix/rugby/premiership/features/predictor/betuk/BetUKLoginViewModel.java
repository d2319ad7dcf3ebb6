/*
 * Builds an e_2 view model whose constructor null-checks the navigator and three repositories,
 * then returns without keeping any argument.
 */
package com.cysanix.rugby.premiership.features.predictor.betuk;

import am.a_2;
import am.c_2;

import cp.m_2;

import dp.b_2;

import kotlin.jvm.internal.Intrinsics;

import lf.e_2;

import oh.g_2;

import xk.a1_2;

/**
 * The four named arguments go through k_2.f; extraDependency and extraDependency2 do not.
 */
public final class BetUKLoginViewModel extends e_2 {
    public BetUKLoginViewModel(a1_2 navigator, g_2 authRepository,
         a_2 betUKRepository, c_2 elratecBetUKRepository,
         m_2 extraDependency, b_2 extraDependency2) {
        super();
        // A null here throws before the next check runs, so only the first null argument is
        // reported; extraDependency and extraDependency2 pass unchecked.
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(betUKRepository, "betUKRepository");
        Intrinsics.checkNotNullParameter(elratecBetUKRepository, "elratecBetUKRepository");
    }
}
