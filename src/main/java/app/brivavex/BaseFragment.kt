package app.brivavex

import androidx.viewbinding.ViewBinding
import app.di.ToolbarUpdate

/**
 * A [com.cysanix.rugby.premiership.common.BaseFragment] whose screens name their toolbar in
 * [toolbarUpdate]; it is sent on every resume like getToolbarConfig.
 */
abstract class BaseFragment<T : ViewBinding> : com.cysanix.rugby.premiership.common.BaseFragment<T>() {

    /** The toolbar this screen shows. */
    abstract fun toolbarUpdate(): ToolbarUpdate?

    override fun getToolbarConfig(): ToolbarUpdate? = toolbarUpdate()
}
