package com.cysanix.rugby.premiership.features.predictor.betuk;

import androidx.lifecycle.n0_2;

import kq.k_2;

import xk.a1_2;

public final class BetUKNavigationViewModel extends n0_2 {
    /**
     * The navigator is passed to k_2.f only; no field holds it.
     */
    public BetUKNavigationViewModel(a1_2 navigator) {
        k_2.f(navigator, "navigator");
    }
}
