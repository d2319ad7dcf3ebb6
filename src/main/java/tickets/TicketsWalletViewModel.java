/*
 * Tracks ticket verification for a wallet screen through two LiveData streams. loadStatus and
 * verifyTicket each fetch an auth token from ElraTecConfig's auth repository. They then call
 * TicketsWalletRepo on the io scheduler and handle its result on the main scheduler. loadStatus
 * posts whether the status equals "success". verifyTicket posts the ticket index on success and
 * null otherwise. Every subscription goes into one CompositeDisposable, which onCleared clears.
 * Results are published with postValue, so they can be delivered from any thread.
 */
package tickets;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.cysanix.ticketing.data.model.BelralinStatusResponse;

import app.brivavex.ElraTecConfig;

import ticketing.api.TicketsWalletRepo;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public final class TicketsWalletViewModel extends ViewModel {
    private final Scheduler ioSchedulers;
    private final Scheduler mainSchedulers;
    /**
     * Holds the index of a verified ticket, or null when the alias was empty, the call failed, or
     * the status was not "success".
     */
    private MutableLiveData<Integer> selectedIndexLiveData;
    private final TicketsWalletRepo ticketsWalletRepo;
    /**
     * Holds true only for a "success" status, and false for any other status or a repo error; a
     * failed token fetch leaves it unchanged.
     */
    private MutableLiveData<Boolean> verifiedLiveData;
    /**
     * Holds both the outer token subscriptions and the inner repo subscriptions started inside
     * their callbacks.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public TicketsWalletViewModel(TicketsWalletRepo ticketsWalletRepo, Scheduler ioSchedulers, Scheduler mainSchedulers) {
        Intrinsics.checkNotNullParameter(ticketsWalletRepo, "ticketsWalletRepo");
        Intrinsics.checkNotNullParameter(ioSchedulers, "ioSchedulers");
        Intrinsics.checkNotNullParameter(mainSchedulers, "mainSchedulers");
        this.ticketsWalletRepo = ticketsWalletRepo;
        this.ioSchedulers = ioSchedulers;
        this.mainSchedulers = mainSchedulers;
        this.verifiedLiveData = new MutableLiveData<>();
        this.selectedIndexLiveData = new MutableLiveData<>();
    }

    @Override
    protected void onCleared() {
        // clear disposes every tracked subscription, so no callback posts after the view model is
        // cleared; unlike dispose, it leaves the container usable.
        this.disposables.clear();
        super.onCleared();
    }

    private static final void submitVerification(String alias, TicketsWalletViewModel ticketsWalletViewModel, int index, String token) {
        Intrinsics.checkNotNullParameter(alias, "$alias");
        Intrinsics.checkNotNullParameter(ticketsWalletViewModel, "this$0");
        // An empty alias skips the repo call and posts null straight away; for example,
        // verifyTicket(2, "") leaves no index selected.
        if (alias.length() > 0) {
            TicketsWalletRepo ticketsWalletRepo = ticketsWalletViewModel.ticketsWalletRepo;
            ticketsWalletViewModel.disposables.add(ticketsWalletRepo.verifyTicket(token, index, alias).subscribeOn(ticketsWalletViewModel.ioSchedulers).observeOn(ticketsWalletViewModel.mainSchedulers)
                    .subscribe(response -> submitVerification$lambda$0(ticketsWalletViewModel, index, (BelralinStatusResponse) response),
                    error -> submitVerification$lambda$4(ticketsWalletViewModel, (Throwable) error)));
            return;
        }
        ticketsWalletViewModel.selectedIndexLiveData.postValue(null);
    }

    private static final void submitVerification$lambda$0(TicketsWalletViewModel ticketsWalletViewModel, int index, BelralinStatusResponse belralinStatusResponse) {
        Intrinsics.checkNotNullParameter(ticketsWalletViewModel, "this$0");
        MutableLiveData<Integer> liveData = ticketsWalletViewModel.selectedIndexLiveData;
        Integer num = null;
        // areEqual also handles a null status. For index 3, status "success" posts 3, while
        // "pending" or a null status posts null.
        if (Intrinsics.areEqual(belralinStatusResponse.getStatus(), "success")) {
            num = Integer.valueOf(index);
        }
        liveData.postValue(num);
    }

    private static final void submitVerification$lambda$4(TicketsWalletViewModel ticketsWalletViewModel, Throwable error) {
        Intrinsics.checkNotNullParameter(ticketsWalletViewModel, "this$0");
        Timber.e(error, "Error getting my account");
        // Errors are turned into a null selection, so observers see the same value as for a
        // non-success status.
        ticketsWalletViewModel.selectedIndexLiveData.postValue(null);
    }

    /**
     * A failed token fetch in verifyTicket posts null, just as a failed repo call does.
     */
    private static final void verifyTicket$lambda$5(TicketsWalletViewModel ticketsWalletViewModel, Throwable error) {
        Intrinsics.checkNotNullParameter(ticketsWalletViewModel, "this$0");
        ticketsWalletViewModel.selectedIndexLiveData.postValue(null);
        Timber.e(error);
    }

    public final MutableLiveData<Integer> getSelectedIndexLiveData() {
        return this.selectedIndexLiveData;
    }

    public final MutableLiveData<Boolean> getVerifiedLiveData() {
        return this.verifiedLiveData;
    }

    public final void loadStatus(int index) {
        // The token stream has no subscribeOn or observeOn here, so its callback runs on whatever
        // thread getAuthToken emits on; only the inner repo call switches threads.
        this.disposables.add(ElraTecConfig.instance.getAuthRepository().getAuthToken()
                .subscribe(token -> loadStatus$lambda$6(this, index, (String) token), error -> loadStatus$lambda$7((Throwable) error)));
    }

    private static final void loadStatus$lambda$6(TicketsWalletViewModel ticketsWalletViewModel, int index, String token) {
        Intrinsics.checkNotNullParameter(ticketsWalletViewModel, "this$0");
        ticketsWalletViewModel.disposables.add(ticketsWalletViewModel.ticketsWalletRepo.getVerificationStatus(token, index).subscribeOn(ticketsWalletViewModel.ioSchedulers).observeOn(ticketsWalletViewModel.mainSchedulers)
                .subscribe(response -> loadStatus$lambda$8(ticketsWalletViewModel, (BelralinStatusResponse) response),
                error -> loadStatus$lambda$9(ticketsWalletViewModel, (Throwable) error)));
    }

    /**
     * A token failure is only logged; verifiedLiveData gets no new value.
     */
    private static final void loadStatus$lambda$7(Throwable error) {
        Timber.e(error);
    }

    private static final void loadStatus$lambda$8(TicketsWalletViewModel ticketsWalletViewModel, BelralinStatusResponse belralinStatusResponse) {
        Intrinsics.checkNotNullParameter(ticketsWalletViewModel, "this$0");
        // A "success" status posts true; any other status, including null, posts false.
        ticketsWalletViewModel.verifiedLiveData.postValue(Boolean.valueOf(Intrinsics.areEqual(belralinStatusResponse.getStatus(), "success")));
    }

    private static final void loadStatus$lambda$9(TicketsWalletViewModel ticketsWalletViewModel, Throwable error) {
        Intrinsics.checkNotNullParameter(ticketsWalletViewModel, "this$0");
        Timber.e(error, "Error getting my account");
        // A repo error posts false, so observers cannot tell a failed call from a non-success
        // status.
        ticketsWalletViewModel.verifiedLiveData.postValue(Boolean.FALSE);
    }

    /**
     * The index and alias are captured by the token callback and passed to submitVerification once
     * a token arrives.
     */
    public final void verifyTicket(int index, String alias) {
        Intrinsics.checkNotNullParameter(alias, "alias");
        this.disposables.add(ElraTecConfig.instance.getAuthRepository().getAuthToken()
                .subscribe(token -> submitVerification(alias, this, index, (String) token),
                error -> verifyTicket$lambda$5(this, (Throwable) error)));
    }
}
