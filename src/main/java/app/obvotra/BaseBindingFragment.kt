package app.obvotra

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.cysanix.rugby.premiership.common.BaseFragment

/** A [BaseFragment] whose view comes from [createBinding]. */
abstract class BaseBindingFragment<T : ViewBinding> : BaseFragment<T>() {
    abstract fun createBinding(inflater: LayoutInflater): T

    override fun inflateBinding(inflater: LayoutInflater): T = createBinding(inflater)
}
