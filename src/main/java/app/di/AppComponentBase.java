/*
 * Abstract type with no members of its own. It joins the activity, onboarding and splash injectors
 * with Hilt's activity component, the view-model factory entry point and the fragment-builder
 * entry point.
 */
package app.di;

import app.main.ActivityInjector;

import app.onboarding.OnboardingActivityInjector;

import app.splash.SplashInjector;

public abstract class AppComponentBase implements ActivityInjector, OnboardingActivityInjector, SplashInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
