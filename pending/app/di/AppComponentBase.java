package app.di;

import app.main.ActivityInjector;

import app.onboarding.OnboardingActivityInjector;

import app.splash.SplashInjector;

/**
 * Abstract and empty. A concrete subclass must implement every method of all the interfaces
 * listed.
 */
public abstract class AppComponentBase implements ActivityInjector, OnboardingActivityInjector, SplashInjector, cr.a_2, gr.a_2.a_3,
        dagger.hilt.android.internal.managers.f_2.a_2, ir.a_2 {
}
