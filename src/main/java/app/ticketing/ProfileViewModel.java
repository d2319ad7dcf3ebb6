/*
 * View model that loads a ticketing profile and performs logout through handlers held by
 * Ticketing.INSTANCE. Each request runs on the io scheduler, delivers its result on the main
 * scheduler, and posts the outcome into LiveData that the UI observes; failures are only logged.
 * Every subscription is added to the inherited disposable container, so it is released together
 * with the view model.
 */
package app.ticketing;

import androidx.lifecycle.MutableLiveData;

import app.flow.Ticketing;
import app.flow.TicketingProfile;

import app.util.DisposableViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.disposables.Disposable;

public final class ProfileViewModel extends DisposableViewModel {
    private final io.reactivex.Scheduler ioScheduler;
    private final MutableLiveData logoutLiveData;
    private final io.reactivex.Scheduler mainScheduler;
    /**
     * Starts empty and holds nothing until loadProfile succeeds.
     */
    private final MutableLiveData profileLiveData;

    public ProfileViewModel(io.reactivex.Scheduler scheduler, io.reactivex.Scheduler scheduler2) {
        Intrinsics.checkNotNullParameter(scheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(scheduler2, "mainScheduler");
        this.ioScheduler = scheduler;
        this.mainScheduler = scheduler2;
        this.profileLiveData = new MutableLiveData();
        this.logoutLiveData = new MutableLiveData();
    }

    /**
     * Static form of the success lambda: it receives the view model explicitly and posts the
     * profile, so observers get the latest value.
     */
    private static final void handleProfile(ProfileViewModel profileViewModel, TicketingProfile ticketingProfile) {
        Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
        profileViewModel.profileLiveData.postValue(ticketingProfile);
    }

    private static final void handleProfileError(Throwable th) {
        timber.log.Timber.e(th, "Failed to get ElraTec User");
    }

    public final MutableLiveData<Boolean> getLogoutLiveData() {
        return this.logoutLiveData;
    }

    public final MutableLiveData<TicketingProfile> getProfileLiveData() {
        return this.profileLiveData;
    }

    /**
     * Invokes the profile handler to get a Single. A success posts to profileLiveData; an error is
     * logged and leaves the LiveData unchanged.
     */
    public final void loadProfile() {
        Disposable disposable = ((io.reactivex.Single) Ticketing.INSTANCE.getProfileHandler().invoke()).subscribeOn(this.ioScheduler).observeOn(this.mainScheduler)
                .subscribe(profile -> handleProfile(this, (TicketingProfile) profile), error -> handleProfileError((Throwable) error));
        Intrinsics.checkNotNullExpressionValue(disposable, "Ticketing.profileHandler…ore User\")\n            })");
        io.reactivex.rxkotlin.DisposableKt.addTo(disposable, getDisposables());
    }

    /**
     * Only completion posts true to logoutLiveData; errors go to LogoutErrorHandler, so observers
     * see nothing when logout fails.
     */
    public final void logout() {
        io.reactivex.Completable subscription = ((io.reactivex.Completable) Ticketing.INSTANCE.getAuthLogoutHandler().invoke()).subscribeOn(this.ioScheduler).observeOn(this.mainScheduler);
        Intrinsics.checkNotNullExpressionValue(subscription, "Ticketing.authLogoutHand….observeOn(mainScheduler)");
        // Signals a finished logout to observers
        final class LogoutAction extends Lambda implements Function0 {
            LogoutAction() {
                super(0);
            }

            public final void onLoggedOut() {
                ProfileViewModel.this.getLogoutLiveData().postValue(Boolean.TRUE);
            }

            @Override
            public Object invoke() {
                onLoggedOut();
                return Unit.INSTANCE;
            }
        }
        // subscribeBy takes the error handler first and the completion action second.
        io.reactivex.rxkotlin.DisposableKt.addTo(io.reactivex.rxkotlin.SubscribersKt.subscribeBy(subscription, LogoutErrorHandler.INSTANCE, new LogoutAction()), getDisposables());
    }
}
