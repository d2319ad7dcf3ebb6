/*
 * Creates SupportViewModel instances around the Navigator given at construction.
 */
package app.settings.support;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.Navigator;

public final class SupportViewModelFactory implements ViewModelProvider.Factory {
    private final Navigator navigator;

    public SupportViewModelFactory(Navigator navigator) {
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.navigator = navigator;
    }

    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is only null-checked, so every call returns a new SupportViewModel whatever
        // class is requested.
        return new SupportViewModel(this.navigator);
    }
}
