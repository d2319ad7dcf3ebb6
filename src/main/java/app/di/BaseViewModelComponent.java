/*
 * Abstract Hilt ViewModelComponent that also supplies the entry point for view-model factories.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
