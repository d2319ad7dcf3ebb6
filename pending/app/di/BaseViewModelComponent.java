package app.di;

import ir.a_2;

/**
 * Abstract and empty. A concrete subclass must implement every method of the listed interfaces.
 */
public abstract class BaseViewModelComponent implements cr.d_2, gr.d_2.b_2, a_2 {
}
