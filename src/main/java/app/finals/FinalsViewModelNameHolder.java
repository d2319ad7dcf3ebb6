/*
 * Passes FinalsViewModelName's class name through Dagger's checkNotNullFromProvides, which throws
 * if the value is null.
 */
package app.finals;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class FinalsViewModelNameHolder implements Provider {
    public static String getViewModelClassName() {
        return (String) Preconditions.checkNotNullFromProvides(FinalsViewModelName.getClassName());
    }
}
