/*
 * Runs two AuthRepository calls, token refresh and verification resend, on ioScheduler and
 * observes them on mainScheduler. Each outcome is posted to mutableState as a one-shot UIEvent
 * wrapping a State, and callers observe it through getState(). Subscriptions are added to
 * getDisposables() from DisposableViewModel. Failures are handled differently per call: a refresh
 * error always becomes State.Error, while a resend error passes through handleRefreshFailure,
 * which turns AccountVerifiedError into State.Refreshed.
 */
package app.polls.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.error.AccountVerifiedError;
import app.error.AuthRepository;
import com.belralin.icutils.utils.ui.UIEvent;
import app.util.DisposableViewModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;

public final class ElraTecTokenViewModel extends DisposableViewModel {

  private final AuthRepository authRepository;
  private final Scheduler ioScheduler;
  private final Scheduler mainScheduler;
  /**
   * Same object as mutableState, exposed under the read-only LiveData type.
   */
  private final LiveData<UIEvent<State>> state;

  /**
   * Starts with no value, so observers get nothing until the first post.
   */
  private final MutableLiveData<UIEvent<State>> mutableState =
      new MutableLiveData();

  public ElraTecTokenViewModel(
      AuthRepository authRepository,
      Scheduler ioScheduler,
      Scheduler mainScheduler) {
    this.authRepository = authRepository;
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
    this.state = mutableState;
  }

  public LiveData<UIEvent<State>> getState() {
    return state;
  }

  /**
   * Refreshes the ElraTec token. Posts {@link State.Refreshed} when the e-mail is verified, or
   * {@link State.Error} on failure.
   */
  public void refreshToken() {
    // The work runs on ioScheduler and results are delivered on mainScheduler.
    io.reactivex.disposables.Disposable disposable = authRepository.refreshToken()
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
        .subscribe(this::emitTokenRefreshed, this::emitError);

    // Added to the CompositeDisposable from getDisposables() so the subscription is held with the
    // view model's others.
    io.reactivex.rxkotlin.DisposableKt.addTo(disposable, getDisposables());
  }

  /**
   * Asks for the verification to be sent again. Posts {@link State.VerificationSent} when done;
   * failures go through {@link #handleRefreshFailure(Throwable)}.
   */
  public void resendVerification() {
    io.reactivex.disposables.Disposable disposable = authRepository.resendVerification()
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
        .subscribe(this::emitVerificationSent, this::handleRefreshFailure);

    io.reactivex.rxkotlin.DisposableKt.addTo(disposable, getDisposables());
  }

  /**
   * The token itself is ignored; if the e-mail is still unverified, nothing is posted and
   * observers see no event.
   */
  private void emitTokenRefreshed(String token) {
    if (authRepository.isEmailVerified()) {
      // postValue may be called from any thread; if several posts land before the main thread
      // runs, only the last is delivered.
      mutableState.postValue(new UIEvent<>(State.Refreshed.INSTANCE));
    }
  }

  private void emitVerificationSent() {
    mutableState.postValue(new UIEvent<>(State.VerificationSent.INSTANCE));
  }

  private void handleRefreshFailure(Throwable error) {
    // Every resend failure is logged before its state is posted.
    timber.log.Timber.e(error, "Error refreshing ElraTec token");

    State newState;
    // AccountVerifiedError counts as success: observers receive Refreshed, exactly as after a
    // verified refresh.
    if (error instanceof AccountVerifiedError) {
      newState = State.Refreshed.INSTANCE;
    } else {
      newState = new State.Error(error);
    }
    mutableState.postValue(new UIEvent<>(newState));
  }

  private void emitError(Throwable error) {
    mutableState.postValue(new UIEvent<>(new State.Error(error)));
  }

  public abstract static class State {
    /**
     * Private constructor limits subclasses to the three nested cases: two singletons and Error,
     * which carries a throwable.
     */
    private State() {
    }

    public static final class Refreshed extends State {
      public static final Refreshed INSTANCE = new Refreshed();

      private Refreshed() {
        super();
      }
    }

    public static final class VerificationSent extends State {
      public static final VerificationSent INSTANCE = new VerificationSent();

      private VerificationSent() {
        super();
      }
    }

    public static final class Error extends State {
      private final Throwable error;

      public Error(Throwable error) {
        this.error = error;
      }

      public Throwable getError() {
        return error;
      }

      /**
       * Two Error states are equal when Intrinsics.areEqual finds their wrapped throwables equal.
       */
      public boolean equals(Object other) {
        if (this == other) {
          return true;
        }
        if (!(other instanceof Error)) {
          return false;
        }
        Error otherError = (Error) other;
        // Intrinsics.areEqual is null-safe and otherwise uses the throwable's own equals.
        if (!Intrinsics.areEqual(error, otherError.error)) {
          return false;
        }
        return true;
      }

      public int hashCode() {
        // Equal Errors hash alike through the throwable, and a null throwable makes this throw
        // NullPointerException.
        return error.hashCode();
      }

      public String toString() {
        // For example, an IOException with message "timeout" prints as
        // "Error(error=java.io.IOException: timeout)".
        return "Error(error=" + error + ")";
      }
    }
  }
}
