/*
 * Checks on construction that the navigator is non-null, and otherwise keeps no reference to it
 * and holds no state.
 */
package com.cysanix.rugby.premiership.features.predictor.betuk;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.Navigator;

public final class BetUKNavigationViewModel extends ViewModel {
    public BetUKNavigationViewModel(Navigator navigator) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
    }
}
