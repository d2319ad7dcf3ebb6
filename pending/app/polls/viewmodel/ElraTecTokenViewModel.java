package app.polls.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.w_2;

import app.error.AlreadyVerifiedException;
import app.error.AuthRepository;
import app.events.UIEvent;
import app.util.DisposableViewModel;

import kotlin.jvm.internal.Intrinsics;

import ur.o_2;

/**
 * Runs auth calls on ioScheduler and delivers results on mainScheduler. Each outcome is posted as
 * a one-shot UIEvent wrapping a State.
 */
public final class ElraTecTokenViewModel extends DisposableViewModel {

  private final AuthRepository authRepository;
  private final o_2 ioScheduler;
  private final o_2 mainScheduler;
  /**
   * This is the same object as mutableState, exposed only under the read-only LiveData type.
   */
  private final LiveData<UIEvent<State>> state;

  private final w_2<UIEvent<State>> mutableState =
      new w_2();

  public ElraTecTokenViewModel(
      AuthRepository authRepository,
      o_2 ioScheduler,
      o_2 mainScheduler) {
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
    // The subscription is added to getDisposables(), so it is cleared together with the view
    // model.
    xr.b_2 disposable = authRepository.refreshToken()
        .t(ioScheduler)
        .o(mainScheduler)
        .r(this::emitTokenRefreshed, this::emitError);

    ns.a_2.a(disposable, getDisposables());
  }

  /**
   * Asks for the verification to be sent again. Posts {@link State.VerificationSent} when done;
   * failures go through {@link #handleRefreshFailure(Throwable)}.
   */
  public void resendVerification() {
    xr.b_2 disposable = authRepository.resendVerification()
        .k(ioScheduler)
        .f(mainScheduler)
        .i(this::emitVerificationSent, this::handleRefreshFailure);

    ns.a_2.a(disposable, getDisposables());
  }

  private void emitTokenRefreshed(String token) {
    // A successful refresh posts nothing while the e-mail is still unverified, so observers
    // receive no event.
    if (authRepository.isEmailVerified()) {
      mutableState.n(new UIEvent<>(State.Refreshed.INSTANCE));
    }
  }

  private void emitVerificationSent() {
    mutableState.n(new UIEvent<>(State.VerificationSent.INSTANCE));
  }

  private void handleRefreshFailure(Throwable error) {
    wx.a_2.f(error, "Error refreshing ElraTec token");

    State newState;
    // AlreadyVerifiedException counts as success here and posts Refreshed. Every failure is logged
    // first.
    if (error instanceof AlreadyVerifiedException) {
      newState = State.Refreshed.INSTANCE;
    } else {
      newState = new State.Error(error);
    }
    mutableState.n(new UIEvent<>(newState));
  }

  /**
   * Unlike handleRefreshFailure, every refresh failure posts Error, including
   * AlreadyVerifiedException.
   */
  private void emitError(Throwable error) {
    mutableState.n(new UIEvent<>(new State.Error(error)));
  }

  /**
   * The private constructor means only the nested classes extend State. Refreshed and
   * VerificationSent are singletons.
   */
  public abstract static class State {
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
        if (!Intrinsics.areEqual(error, otherError.error)) {
          return false;
        }
        return true;
      }

      public int hashCode() {
        return error.hashCode();
      }

      public String toString() {
        return "Error(error=" + error + ")";
      }
    }
  }
}
