/*
 * Loads a user's wallet accounts and links new accounts by e-mail, publishing results through
 * LiveData. To refresh, it gets an auth token, fetches pending links and linked accounts together
 * with the repository, and turns both into one list of e-mail entries posted to accounts. Linking
 * gets the ticketing client and asks the repository to link the address, reporting Idle or Failure
 * through state. Network work is subscribed on the I/O scheduler and observed on the main
 * scheduler. Because results go out with postValue, they can be delivered from any thread.
 */
package app.tickets3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cysanix.network2.core.models.NetworkResponse;
import com.cysanix.ticketing.data.model.PendingLink;
import com.cysanix.ticketing.data.model.TicketWalletLinkedAccount;
import com.cysanix.ticketing.data.model.TicketWalletMyAccountEmail;
import com.cysanix.ticketing.data.model.TicketsClient;

import com.belralin.icutils.utils.ui.UIEvent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import ticketing.api.TicketsWalletRepo;

import app.flow.Ticketing;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;

public class WalletAccountsViewModel extends ViewModel {

    private final TicketsWalletRepo repo;
    private final Scheduler ioScheduler;
    private final Scheduler mainScheduler;

    public WalletAccountsViewModel(TicketsWalletRepo ticketsWalletRepo, Scheduler ioScheduler, Scheduler mainScheduler) {
        this.repo = ticketsWalletRepo;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }

    /**
     * Holds the built entry list paired with the flag given to refreshAccounts, which is passed
     * through unchanged.
     */
    private MutableLiveData accounts = new MutableLiveData();

    private final MutableLiveData mutableState = new MutableLiveData();
    /**
     * Read-only view of mutableState; each value is wrapped in a UIEvent.
     */
    private final LiveData state = mutableState;

    public final LiveData<UIEvent<ViewState>> getState() {
        return state;
    }

    public final MutableLiveData<Pair<List<TicketWalletMyAccountEmail>, Boolean>> getAccounts() {
        return accounts;
    }

    /**
     * The token Single is not given a scheduler here, so loadAccounts runs on whatever thread
     * emits the token; the loading itself then moves to the I/O scheduler.
     */
    public final void refreshAccounts(boolean z) {
        ((Single) Ticketing.INSTANCE.getAuthTokenHandler().invoke())
                .subscribe(token -> loadAccounts(z, (String) token),
                        error -> onAuthError((Throwable) error));
    }

    public final void linkAccount(String email) {
        // A null e-mail does nothing and posts no state.
        if (email != null) {
            // flatMapSingle starts one link request for each client emitted, and each success
            // posts its own Idle event.
            Ticketing.INSTANCE.getClient().flatMapSingle(client ->
                    createLinkRequest(email, (TicketsClient) client))
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(response -> onLinkSuccess((NetworkResponse) response),
                            error -> onLinkError((Throwable) error));
        }
    }

    private void onAuthError(Throwable error) {
        Logger.error(error, "Error getting auth token");
        mutableState.postValue(new UIEvent(new ViewState.Failure(error)));
    }

    // Loads pending links and linked accounts together
    private void loadAccounts(boolean z, String token) {
        // zip waits for one response from each source and combines them in list order, so index 0
        // is pending links and index 1 is linked accounts. If either source fails, onAccountError
        // runs and no accounts are posted.
        Observable.zip((Iterable) CollectionsKt.listOf(new Observable[]{
                repo.getPendingLinks(token),
                repo.getLinkedAccounts(token)
        }), responses -> combineResponses((Object[]) responses))
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(response -> buildAccountList(z, (Pair) response),
                        error -> onAccountError((Throwable) error));
    }

    /**
     * Example: pending codes B then A, and linked accounts x, x, y by e-mail. The result is A's
     * e-mail (false, empty), B's e-mail (false, empty), x (true, two accounts), y (true, one
     * account). A null data list adds nothing.
     */
    private void buildAccountList(boolean z, Pair pair) {
        ArrayList emails = new ArrayList();
        // Pending links come first, ordered by code
        List<PendingLink> pendingAccounts = (List<PendingLink>) ((NetworkResponse) pair.getFirst()).getData();
        if (pendingAccounts != null) {
            List<PendingLink> sortedLinks = CollectionsKt.sortedWith(pendingAccounts, new Comparator<PendingLink>() {
                @Override
                public final int compare(PendingLink link, PendingLink otherLink) {
                    // Kotlin's compareValues accepts null codes and orders them before non-null
                    // ones.
                    return ComparisonsKt.compareValues(link.getCode(), otherLink.getCode());
                }
            });
            if (sortedLinks != null) {
                for (PendingLink link : sortedLinks) {
                    emails.add(new TicketWalletMyAccountEmail(link.getVerificationEmail(), false, CollectionsKt.emptyList()));
                }
            }
        }
        // Linked accounts are grouped by their e-mail address
        List<TicketWalletLinkedAccount> linkedAccounts = (List<TicketWalletLinkedAccount>) ((NetworkResponse) pair.getSecond()).getData();
        if (linkedAccounts != null) {
            // Keeps each e-mail once, in the order it first appears, so the groups follow the
            // server's ordering.
            ArrayList<String> distinctEmails = new ArrayList<>();
            for (TicketWalletLinkedAccount account : linkedAccounts) {
                if (!distinctEmails.contains(account.getEmail())) {
                    distinctEmails.add(account.getEmail());
                }
            }
            for (String email : distinctEmails) {
                ArrayList accountsForEmail = new ArrayList();
                for (Object account : linkedAccounts) {
                    // areEqual is null-safe, so accounts with a null e-mail are grouped together
                    // under a null key.
                    if (Intrinsics.areEqual(((TicketWalletLinkedAccount) account).getEmail(), email)) {
                        accountsForEmail.add(account);
                    }
                }
                emails.add(new TicketWalletMyAccountEmail(email, true, accountsForEmail));
            }
        }
        // z is returned to observers unchanged as the second item of the pair.
        accounts.postValue(new Pair(emails, z));
    }

    private void onAccountError(Throwable error) {
        Logger.error(error, "Error getting my account");
        mutableState.postValue(new UIEvent(new ViewState.Failure(error)));
    }

    private SingleSource createLinkRequest(String email, TicketsClient ticketsClient) {
        // The account is linked with the client's source system and the e-mail; the third argument
        // is passed as null.
        return repo.linkAccount(ticketsClient.getSourceSystem(), email, null);
    }

    private void onLinkSuccess(NetworkResponse networkResponse) {
        // The response body is not read; any success just signals Idle.
        mutableState.postValue(new UIEvent(ViewState.Idle.INSTANCE));
    }

    private void onLinkError(Throwable error) {
        Logger.error(error, "Error linking account");
        mutableState.postValue(new UIEvent(new ViewState.Failure(error)));
    }

    /**
     * The casts depend on the source order given to zip in loadAccounts.
     */
    private Pair combineResponses(Object[] responses) {
        return new Pair(
                (NetworkResponse) responses[0],
                (NetworkResponse) responses[1]
        );
    }

    /**
     * The private constructor limits subclasses to the nested Idle and Failure.
     */
    public static abstract class ViewState {
        private ViewState() {
        }

        public static final class Idle extends ViewState {
            /**
             * Only one instance exists, so observers can compare Idle by identity.
             */
            public static final Idle INSTANCE = new Idle();

            private Idle() {
                super();
            }
        }

        public static final class Failure extends ViewState {
            private final Throwable error;

            public Failure(Throwable error) {
                super();
                this.error = error;
            }

            public final Throwable getError() {
                return this.error;
            }

            /**
             * Two failures are equal when their errors are equal, compared null-safely.
             */
            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof Failure)) {
                    return false;
                }
                Failure failure = (Failure) object;
                if (!Intrinsics.areEqual(this.error, failure.error)) {
                    return false;
                }
                return true;
            }

            public int hashCode() {
                return this.error.hashCode();
            }

            public String toString() {
                return "Error(error=" + this.error + ")";
            }
        }
    }
}
