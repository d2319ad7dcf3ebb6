package base

import androidx.viewbinding.ViewBinding
import app.di.ToolbarUpdate
import com.cysanix.rugby.premiership.common.BaseFragment

/**
 * A [BaseFragment] whose screens name their toolbar in [createToolbarState]; it is sent on every
 * resume like [getToolbarConfig].
 */
abstract class BaseFragment2<T : ViewBinding> : BaseFragment<T>() {

    /** The toolbar this screen shows; null sends no toolbar of its own. */
    open fun createToolbarState(): ToolbarUpdate? = null

    override fun getToolbarConfig(): ToolbarUpdate? = createToolbarState()
}
