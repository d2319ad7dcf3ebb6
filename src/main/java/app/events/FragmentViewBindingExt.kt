@file:JvmName("FragmentViewBindingExt")

package app.events

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.belralin.icutils.utils.ui.FragmentViewBindingDelegate

/**
 * Kotlin callers write `by viewBinding(XBinding::bind)` inside a fragment: the typed form of
 * [FragmentViewBindingKt.viewBinding].
 */
@Suppress("UNCHECKED_CAST")
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> =
    FragmentViewBindingKt.viewBinding(this, viewBindingFactory) as FragmentViewBindingDelegate<T>
