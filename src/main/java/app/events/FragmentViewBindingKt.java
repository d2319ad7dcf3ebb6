package app.events;

import androidx.fragment.app.Fragment;

import com.belralin.icutils.utils.ui.FragmentViewBindingDelegate;

import dt.Function1;

import et.Intrinsics;

public abstract class FragmentViewBindingKt {

    /**
     * Each call creates a new FragmentViewBindingDelegate bound to this fragment and factory.
     */
    public static final FragmentViewBindingDelegate viewBinding(Fragment fragment, Function1 viewBindingFactory) {
        Intrinsics.g(fragment, "<this>");
        Intrinsics.g(viewBindingFactory, "viewBindingFactory");
        return new FragmentViewBindingDelegate(fragment, viewBindingFactory);
    }
}
