/*
 * javax.inject Provider that builds RegisterViewModelFactory from four other providers. The static
 * create method only wraps the providers; nothing is resolved until get is called.
 */
package app.createaccount;

import app.error.AuthRepository;
import app.navigation.Navigator;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class RegisterViewModelFactory_Factory implements Provider<RegisterViewModelFactory> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Navigator> navigatorProvider;

  public RegisterViewModelFactory_Factory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Navigator> navigatorProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public RegisterViewModelFactory get() {
    // Each get asks every provider anew and returns a new factory, so whether dependencies are
    // shared across calls depends on how those providers are scoped.
    return new RegisterViewModelFactory(
        authRepositoryProvider.get(),
        ioSchedulerProvider.get(),
        uiSchedulerProvider.get(),
        navigatorProvider.get());
  }

  public static RegisterViewModelFactory_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Navigator> navigatorProvider) {
    // Stores the providers without calling them, so building this object creates no dependency.
    return new RegisterViewModelFactory_Factory(
        authRepositoryProvider, ioSchedulerProvider, uiSchedulerProvider, navigatorProvider);
  }
}
