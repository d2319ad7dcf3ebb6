package app.di;

import cr.b_2;

import dagger.hilt.android.internal.managers.a_2;

/**
 * Abstract and empty. A concrete subclass must implement every method of the listed interfaces.
 */
public abstract class BaseFragmentComponent implements b_2, a_2.a_3, dagger.hilt.android.internal.managers.b_2.d_2, ir.a_2 {
}
