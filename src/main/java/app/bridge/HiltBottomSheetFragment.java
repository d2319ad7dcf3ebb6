package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Bottom sheet whose context, inflater and view model factory come from a lazily created
 * component, injected once.
 */
public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /** The wrapped context handed out by {@link #getContext()}. */
    private ContextWrapper contextWrapper;
    /** When set, {@link #getContext()} returns the wrapper even while the base context is null. */
    private boolean hasBaseContext;
    /** Created lazily on first use. */
    private volatile FragmentComponentManager componentManager;
    /** Lock used to guard the componentManager instance */
    private final Object componentManagerLock = new Object();
    /** Flag that indicate if this Fragment has already been injected */
    private boolean injected = false;

    /** Creates {@link #contextWrapper} once, before injection. */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Captured once; later calls reuse this wrapper even if the base context changes.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /** Returns the component manager, creating it on first use. */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Checks that the fragment is not re-attached to a different activity and sets up
     * this Fragment based on the {@link #contextWrapper}.
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = this.contextWrapper;
        // Allows a first attach, or a re-attach to the same activity; a different activity fails
        // this check.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        // The wrapper must exist before injection, since getContext() and the inflater depend on it.
        ensureContextWrapper();
        inject();
    }

    /**
     * Creates the {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(final Context context) {
        // Both attach paths call inject; the injected flag keeps it to one run.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    /**
     * Returns the wrapped context, or null while there is no base context and
     * {@link #hasBaseContext} is not set.
     */
    @Override
    public Context getContext() {
        // Null before attach unless the base context was present when the wrapper was made.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    protected void inject() {
        // Set before the callback, so a re-entrant call does not inject twice.
        if (!injected) {
            injected = true;
            ((SiteListener) generatedComponent()).onSiteSelected((BridgeFormFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    /** Returns the {@link LayoutInflater} based on the {@link #contextWrapper}. */
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses the component's wrapped context, so inflated views see it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** @return the generated component. */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /** @return the default ViewModel factory used to inject ViewModels.*/
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can supply view models.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(/* owner= */ this, /* parent= */ super.getDefaultViewModelProviderFactory());
    }
}
