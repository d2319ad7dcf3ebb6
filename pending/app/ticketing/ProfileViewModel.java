package app.ticketing;

import androidx.lifecycle.w_2;

import app.flow.Ticketing;
import app.flow.TicketingProfile;

import app.util.DisposableViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import xr.b_2;

/**
 * Profile and logout results go out through two holders, and every subscription is added to
 * getDisposables.
 */
public final class ProfileViewModel extends DisposableViewModel {
    private final ur.o_2 ioScheduler;
    private final w_2 logoutLiveData;
    private final ur.o_2 mainScheduler;
    private final w_2 profileLiveData;

    /**
     * Both schedulers are required; null is rejected before any field is set.
     */
    public ProfileViewModel(ur.o_2 scheduler, ur.o_2 scheduler2) {
        Intrinsics.checkNotNullParameter(scheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(scheduler2, "mainScheduler");
        this.ioScheduler = scheduler;
        this.mainScheduler = scheduler2;
        this.profileLiveData = new w_2();
        this.logoutLiveData = new w_2();
    }

    private static final void handleProfile(ProfileViewModel profileViewModel, TicketingProfile ticketingProfile) {
        Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
        profileViewModel.profileLiveData.n(ticketingProfile);
    }

    private static final void handleProfileError(Throwable th) {
        wx.a_2.f(th, "Failed to get ElraTec User");
    }

    public final w_2 getLogoutLiveData() {
        return this.logoutLiveData;
    }

    public final w_2 getProfileLiveData() {
        return this.profileLiveData;
    }

    /**
     * Each call starts a new subscription. A failure is only logged, and profileLiveData keeps its
     * last value.
     */
    public final void loadProfile() {
        b_2 disposable = ((ur.p_2) Ticketing.INSTANCE.getProfileHandler().invoke()).t(this.ioScheduler).o(this.mainScheduler)
                .r(profile -> handleProfile(this, (TicketingProfile) profile), error -> handleProfileError((Throwable) error));
        Intrinsics.checkNotNullExpressionValue(disposable, "Ticketing.profileHandler…ore User\")\n            })");
        ns.a_2.a(disposable, getDisposables());
    }

    /**
     * Success emits TRUE on logoutLiveData. A failure goes to LogoutErrorHandler, which only logs,
     * so logout observers receive nothing.
     */
    public final void logout() {
        ur.b_2 subscription = ((ur.b_2) Ticketing.INSTANCE.getAuthLogoutHandler().invoke()).k(this.ioScheduler).f(this.mainScheduler);
        Intrinsics.checkNotNullExpressionValue(subscription, "Ticketing.authLogoutHand….observeOn(mainScheduler)");
        // Signals a finished logout to observers
        final class LogoutAction extends Lambda implements Function0 {
            LogoutAction() {
                super(0);
            }

            public final void onLoggedOut() {
                ProfileViewModel.this.getLogoutLiveData().n(Boolean.TRUE);
            }

            @Override
            public Object invoke() {
                onLoggedOut();
                return Unit.INSTANCE;
            }
        }
        ns.a_2.a(ns.d_2.d(subscription, LogoutErrorHandler.INSTANCE, new LogoutAction()), getDisposables());
    }
}
