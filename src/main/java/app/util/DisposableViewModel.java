package app.util;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Owns one CompositeDisposable for its whole life. Subclasses reach it through getDisposables().
 */
public class DisposableViewModel extends ViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }

    public final CompositeDisposable getDisposables() {
        return this.disposables;
    }
}
