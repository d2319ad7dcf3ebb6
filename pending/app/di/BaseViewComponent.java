package app.di;

import dagger.hilt.android.internal.managers.b_2;

import dr.a_2;

/**
 * Abstract and empty. A concrete subclass must implement every method of the listed interfaces.
 */
public abstract class BaseViewComponent implements AppInjector, a_2.a_3, b_2.b_3, ir.a_2 {
}
