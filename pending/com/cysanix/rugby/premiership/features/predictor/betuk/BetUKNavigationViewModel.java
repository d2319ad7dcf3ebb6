package com.cysanix.rugby.premiership.features.predictor.betuk;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import xk.a1_2;

public final class BetUKNavigationViewModel extends ViewModel {
    /**
     * The navigator is passed to k_2.f only; no field holds it.
     */
    public BetUKNavigationViewModel(a1_2 navigator) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
    }
}
