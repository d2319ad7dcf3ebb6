package app.settings.support;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.m0_2;

import kotlin.jvm.internal.Intrinsics;

import navigation.Navigator;

public final class SupportViewModelFactory implements m0_2.b_2 {
    private final Navigator navigator;

    public SupportViewModelFactory(Navigator navigator) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.navigator = navigator;
    }

    @Override
    public j0_2 a(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is not inspected; every request yields a SupportViewModel sharing this
        // factory's navigator.
        return new SupportViewModel(this.navigator);
    }
}
