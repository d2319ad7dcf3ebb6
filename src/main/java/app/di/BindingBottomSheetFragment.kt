/*
 * Keeps a subclass-built view binding for a bottom sheet dialog only while its view exists:
 * onCreateView stores it and returns its root, onViewCreated then runs the onBindingCreated hook,
 * and onDestroyView clears it.
 */
package app.di

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BindingBottomSheetFragment<T : ViewBinding> : BottomSheetDialogFragment() {

    private var binding: T? = null

    /**
     * Throws a NullPointerException if called before onCreateView or after onDestroyView, because
     * the field is null outside that window.
     */
    fun getBinding(): T {
        return binding!!
    }

    abstract fun createBinding(inflater: LayoutInflater): T

    open fun onBindingCreated() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindingCreated()
    }
}
