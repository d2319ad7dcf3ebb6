/*
 * Runs account registration off the UI thread and reports the outcome through three LiveData
 * signals that carry Unit. register subscribes to AuthRepository's registration call on
 * ioScheduler and delivers on uiScheduler. It routes the result to onRegisterSuccess or
 * onRegisterError. Subscriptions are held in a CompositeDisposable that onCleared empties.
 * openTerms hands a URL to the Navigator.
 */
package app.createaccount;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.error.AccountExistsError;
import app.error.AuthRepository;
import logging.Logger;
import app.navigation.Navigator;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

public final class RegisterViewModel2 extends ViewModel {

    private final AuthRepository authRepository;

    private final Scheduler ioScheduler;

    private final Scheduler uiScheduler;

    /**
     * Each of these three LiveData fields only signals that an event happened; Unit carries no
     * data, and postValue lets them be set from any thread.
     */
    private final MutableLiveData<Unit> accountExists = new MutableLiveData<>();

    private final MutableLiveData<Unit> registerSuccess = new MutableLiveData<>();

    private final MutableLiveData<Unit> registerError = new MutableLiveData<>();

    private final Navigator navigator;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public RegisterViewModel2(AuthRepository authRepository, Scheduler ioScheduler, Scheduler uiScheduler, Navigator navigator) {
        this.authRepository = authRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.navigator = navigator;
    }

    private void onRegisterSuccess() {
        registerSuccess.postValue(Unit.INSTANCE);
    }

    public MutableLiveData<Unit> getAccountExists() {
        return accountExists;
    }

    public MutableLiveData<Unit> getRegisterSuccess() {
        return registerSuccess;
    }

    public MutableLiveData<Unit> getRegisterError() {
        return registerError;
    }

    private void onRegisterError(Throwable throwable) {
        // An AccountExistsError goes to accountExists; every other error is logged and goes to
        // registerError.
        if (throwable instanceof AccountExistsError) {

            Logger.error(throwable, "Error registering. Account already exists");
            accountExists.postValue(Unit.INSTANCE);
        } else {
            Logger.error(throwable, "Error registering new account");
            registerError.postValue(Unit.INSTANCE);
        }

    }

    public void openTerms(@NotNull String termsUrl) {
        navigator.openUrl(termsUrl);
    }

    public void register(String email, String password) {
        // Mask 28 is 4+8+16, marking the three trailing arguments passed as null as taking their
        // defaults, while email and password are passed as given. Repeated calls add further
        // subscriptions rather than replacing earlier ones.
        disposables.add(AuthRepository.register$default(authRepository, email, password, null, null, null, 28, null)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(this::onRegisterSuccess, this::onRegisterError));
    }

    @Override
    protected void onCleared() {
        // clear disposes pending registrations, so no callback posts to LiveData after the view
        // model is discarded.
        disposables.clear();
        super.onCleared();
    }
}
