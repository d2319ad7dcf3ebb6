/*
 * Offers viewBinding as a static helper that checks both arguments for null and wraps the fragment
 * and its binding factory in a FragmentViewBindingDelegate, which decides when the binding is
 * created.
 */
package app.events;

import androidx.fragment.app.Fragment;

import com.belralin.icutils.utils.ui.FragmentViewBindingDelegate;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentViewBindingKt {

    public static final FragmentViewBindingDelegate viewBinding(Fragment fragment, Function1 viewBindingFactory) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(viewBindingFactory, "viewBindingFactory");
        return new FragmentViewBindingDelegate(fragment, viewBindingFactory);
    }
}
