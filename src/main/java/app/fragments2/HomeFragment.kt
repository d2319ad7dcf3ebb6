/*
 * Places a NavigationFragment in home_container and sends system back presses through it. The back
 * callback is registered against the view lifecycle, so it is removed with the view and a fresh
 * one is added on each view creation. Back pops the nested back stack first and only reaches the
 * activity when that stack is empty.
 */
package app.fragments2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import app.di.TextResToolbarUpdate
import app.di.ToolbarUpdate
import app.navigation.NavigationFragment
import app.resources.R
import ui.binding.HomeBinding

class HomeFragment : HiltFragment<HomeBinding>() {

    override fun getToolbarConfig(): ToolbarUpdate =
        TextResToolbarUpdate(R.string.home_title)

    override fun inflateBinding(inflater: LayoutInflater): HomeBinding {
        return HomeBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation. Adding only when home_container is empty keeps a restored
        // NavigationFragment and stops copies from stacking in home_container.
        if (childFragmentManager.findFragmentById(R.id.home_container) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.home_container, NavigationFragment())
                .commit()
        }

        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Looks at the first child fragment's own manager, whose back stack holds the
                    // nested screens.
                    childFragmentManager.fragments.first()
                        .childFragmentManager.let { fm ->
                            when (fm.backStackEntryCount > 0) {
                                true -> fm.popBackStack()
                                else -> {
                                    if (isEnabled) {
                                        // Disabled first so the forwarded back press skips this
                                        // callback rather than re-entering it.
                                        isEnabled = false
                                        activity?.onBackPressed()
                                    }
                                }
                            }
                        }
                }
            }
        )

    }

    companion object {
        fun newInstance(): HomeFragment = HomeFragment()
    }
}
