package app.util;

import androidx.lifecycle.ViewModel;

import xr.a_2;

/**
 * Owns one a_2 for its whole life. Subclasses reach it through getDisposables().
 */
public class DisposableViewModel extends ViewModel {
    private final a_2 disposables = new a_2();

    @Override
    protected void e() {
        super.e();
        this.disposables.g();
    }

    public final a_2 getDisposables() {
        return this.disposables;
    }
}
