/*
 * Drives two screen flows over RxJava and posts their results through LiveData. loadProfileEmail
 * fetches the user profile and posts an EmailReady event. prepareSsoUrl chains static callbacks,
 * each of which takes the view model as this$0 and starts the next request. Results of that chain
 * reach ssoUrlLiveData as either an SSO URL or the buy URL. Each subscription is added to the
 * inherited disposables container, and TicketsWalletRepo calls run on ioScheduler and deliver on
 * mainScheduler.
 */
package app.tickets2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bootstrap.AppBootstrap;
import com.belralin.icutils.utils.ui.UIEvent;
import elratec.ElraTecAuth;
import app.flow.Ticketing;
import app.sites.Site;
import app.util.DisposableViewModel;

import com.cysanix.fs.profile.domain.UserProfile;
import com.cysanix.network2.core.models.NetworkResponse;
import com.cysanix.ticketing.data.model.TicketWalletLinkedAccount;
import com.cysanix.ticketing.data.model.TicketsSSOTokenUrl;

import io.reactivex.Scheduler;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

import ticketing.api.TicketsWalletRepo;

import timber.log.Timber;

/**
 * prepareSsoUrl checks the ElraTec login, then gets a token, then fetches linked accounts and
 * then an SSO URL. Errors, a logged-out user, a non-success status and any account count other
 * than one post the buy URL instead.
 */
public final class TicketsWalletViewModel extends DisposableViewModel {
    /**
     * Receives either the SSO URL or the buy URL, and getSsoUrl exposes it as mutable.
     */
    @NotNull

    private final MutableLiveData<String> ssoUrlLiveData;
    /**
     * This is the same object as emailLiveData, typed read-only for observers.
     */
    @NotNull

    private final LiveData<UIEvent<UiEvent.EmailReady>> emailResult;

    /**
     * Written only by loadProfileEmail$lambda$1, which reaches it through getEmailLiveData.
     */
    private final MutableLiveData<UIEvent<UiEvent.EmailReady>> emailLiveData;


    /**
     * Represents different UI-specific events that can be managed via the associated ViewModel.
     */
    public static abstract class UiEvent {
        /**
         * The private constructor keeps subclasses nested in this class, and EmailReady is the
         * only one.
         */
        private UiEvent() {

        }

        /**
         * Carries the user's email address and whether the user is signed in with Fan Score.
         */
        public static final class EmailReady extends TicketsWalletViewModel.UiEvent {
            private final String email;
            private final boolean elraTecAuth;

            public EmailReady(boolean elraTecAuth, @NotNull String userEmailAddress) {
                super();
                this.elraTecAuth = elraTecAuth;
                this.email = userEmailAddress;
            }

            @NotNull
            public final String getEmail() {
                return this.email;
            }

            public final boolean isElraTecAuth() {
                return this.elraTecAuth;
            }
        }
    }

    private final TicketsWalletRepo repository;
    private final Scheduler ioScheduler;
    private final Scheduler mainScheduler;


    /**
     * elraTecAuth is true only when the ticketing auth provider is Site.ELRATEC.
     */
    private static final Unit loadProfileEmail$lambda$1(TicketsWalletViewModel this$0, String email) {
        boolean elraTecAuth = Ticketing.INSTANCE.getAuthProvider() == Site.ELRATEC;

        MutableLiveData emailLiveData = getEmailLiveData(this$0);
        Intrinsics.checkNotNullExpressionValue(email, "email");
        TicketsWalletViewModel.UiEvent.EmailReady emailReady = new TicketsWalletViewModel.UiEvent.EmailReady(elraTecAuth, email);
        // The event is posted even when email holds the fallback string from fallbackEmail.
        emailLiveData.setValue(new UIEvent(emailReady));
        return Unit.INSTANCE;
    }

    // Only a single linked account leads to an SSO token; otherwise the buy page is opened
    private static final void onAccountLinks(TicketsWalletViewModel this$0, String email, NetworkResponse result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        List data = (List) result.getData();
        if (data != null && data.size() == 1) {
            List linkedAccounts = (List) result.getData();
            if (linkedAccounts != null) {
                TicketWalletLinkedAccount account = (TicketWalletLinkedAccount) CollectionsKt.first(linkedAccounts);
                if (account != null) {
                    // Here email holds the ElraTec token handed on by onElraTecToken. The
                    // account id is sent as a string.
                    DisposableKt.addTo(this$0.repository.getSsoToken(email, String.valueOf(account.getId()))
                            .subscribeOn(this$0.ioScheduler).observeOn(this$0.mainScheduler).subscribe((o) -> {onSsoTokenReceived(this$0, (NetworkResponse) o); }, (o) -> {onSsoTokenError(this$0, (Throwable) o);
                    }), this$0.getDisposables());
                }
            }
        } else {
            this$0.openBuyUrl();
        }
    }

    private static final void onAuthChecked(TicketsWalletViewModel this$0, Boolean it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // take(1) in prepareSsoUrl means this runs at most once for each prepareSsoUrl call.
        if (it) {
            // No schedulers are set on the token request, so onElraTecToken runs on whatever
            // thread getAuthToken emits on. The repository call it starts then switches threads
            // itself.
            DisposableKt.addTo(ElraTecAuth.INSTANCE.getAuthRepository().getAuthToken()
                    .subscribe((o) -> {onElraTecToken(this$0, (String) o);}, (o) -> {onElraTecTokenError(this$0, (Throwable) o);}), this$0.getDisposables());
        } else {
            this$0.openBuyUrl();
        }
    }

    private static final void onElraTecToken(TicketsWalletViewModel this$0, String token) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Fetches the accounts linked to the token on ioScheduler and handles the result on
        // mainScheduler, so onAccountLinks can set LiveData values.
        DisposableKt.addTo(this$0.repository.getLinkedAccounts(token).subscribeOn(this$0.ioScheduler).observeOn(this$0.mainScheduler)
                .subscribe((o) -> {onAccountLinks(this$0, token, (NetworkResponse) o);}, (o) -> {onAccountLinksError(this$0, (Throwable) o);}), this$0.getDisposables());
    }

    public TicketsWalletViewModel(@NotNull TicketsWalletRepo ticketsWalletRepo, @NotNull Scheduler io, @NotNull Scheduler mainThread) {
        super();
        Intrinsics.checkNotNullParameter(ticketsWalletRepo, "ticketsWalletRepo");
        Intrinsics.checkNotNullParameter(io, "io");
        Intrinsics.checkNotNullParameter(mainThread, "mainThread");
        this.repository = ticketsWalletRepo;
        this.ioScheduler = io;
        this.mainScheduler = mainThread;
        this.ssoUrlLiveData = new MutableLiveData();
        this.emailLiveData = new MutableLiveData();
        // emailResult aliases emailLiveData, so both always hold the same value.
        this.emailResult = (LiveData)this.emailLiveData;
    }

    /**
     * Gets the user's email address
     */
    public final void loadProfileEmail() {
        // Fetch errors and a failing map step are replaced by fallbackEmail's fixed string before
        // they reach the subscriber, so the email event is still posted. ErrorLogFunction only
        // logs errors raised after onErrorReturn.
        DisposableKt.addTo(SubscribersKt.subscribeBy(((io.reactivex.Single<UserProfile>) AppBootstrap.INSTANCE.getProfileRepository().fetchUserProfile())
                .map((o) -> emailOf((UserProfile) o))
                .onErrorReturn(TicketsWalletViewModel::fallbackEmail).subscribeOn(this.ioScheduler).observeOn(this.mainScheduler),
                ErrorLogFunction.INSTANCE, (o) -> loadProfileEmail$lambda$1(this, (String) o)), this.getDisposables());
    }


    public final void prepareSsoUrl() {
        // take(1) uses only the first login state and then completes, so a later login change does
        // not rerun the chain. Calling prepareSsoUrl again starts a new chain.
        DisposableKt.addTo(ElraTecAuth.INSTANCE.getAuthRepository().isLoggedIn().take(1).subscribe((o) -> {onAuthChecked(this,(Boolean) o);}, (o) -> {onElraTecLoginError(this,(Throwable) o);})
                , this.getDisposables());
    }

    /**
     * Each failure is logged with its own message and then falls back to the buy URL.
     */
    private static void onElraTecTokenError(@NotNull TicketsWalletViewModel this$0, Throwable e) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Timber.e(e, "Failed to get elratec token");
        this$0.openBuyUrl();
    }
    private static void onElraTecLoginError(@NotNull TicketsWalletViewModel this$0, Throwable e) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Timber.e(e, "Failed to check if logged into elratec");
        this$0.openBuyUrl();
    }

    /**
     * The value is returned as MutableLiveData, so callers can also write to it.
     */
    @NotNull
    public final MutableLiveData<String> getSsoUrl() {
        return this.ssoUrlLiveData;
    }

    @NotNull
    public final LiveData<UIEvent<UiEvent.EmailReady>> getEmailResult() {
        return this.emailResult;
    }


    public final void openBuyUrl() {
        // setValue must run on the main thread, which the repository callbacks reach through
        // mainScheduler.
        this.ssoUrlLiveData.setValue(Ticketing.INSTANCE.getBuyUrl());
    }

    private static final void onAccountLinksError(TicketsWalletViewModel this$0, Throwable e) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Timber.e(e, "Failed to get account links");
        this$0.openBuyUrl();
    }

    private static final void onSsoTokenReceived(TicketsWalletViewModel this$0, NetworkResponse it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The status must equal "success" exactly, and any other value, including null, opens the
        // buy URL.
        if (Intrinsics.areEqual(it.getStatus(), "success")) {
            TicketsSSOTokenUrl data = (TicketsSSOTokenUrl)it.getData();
            String ssoToken;
            Unit handled;
            // handled stays null when data or its URL is null. For example, status "success" with
            // null data still ends in openBuyUrl.
            if (data != null && (ssoToken = data.getUrl()) != null) {
                this$0.ssoUrlLiveData.setValue(ssoToken);
                handled = Unit.INSTANCE;
            } else {
                handled = null;
            }

            if (handled == null) {
                this$0.openBuyUrl();
            }
        } else {
            this$0.openBuyUrl();
        }
    }

    private static final void onSsoTokenError(TicketsWalletViewModel this$0, Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Timber.e(it, "Failed to get Tickets SSO token");
        this$0.openBuyUrl();
    }

    private static String emailOf(UserProfile it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The email is passed on as is, and a null here makes RxJava's map fail, so the chain
        // falls through to fallbackEmail.
        return it.getEmail();
    }

    /**
     * Ignores the error and returns a fixed fallback string, which loadProfileEmail posts in place
     * of an address.
     */
    private static String fallbackEmail(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return "N/A";
    }

    /**
     * This static accessor lets loadProfileEmail$lambda$1 reach the private emailLiveData field.
     */
    public static final MutableLiveData getEmailLiveData(TicketsWalletViewModel $this$emailLiveData) {
        return $this$emailLiveData.emailLiveData;
    }
}
