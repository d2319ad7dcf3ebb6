/*
 * Shows one of the two link pages, chosen by the "Screen" argument: 1 gives the yes/no page, and
 * any other value gives page 0 with its single action button. Button clicks go to the parent
 * ElraTecLinkFragment: yes and no become notifyTicketingFragment(true/false), and the action
 * either reports false when already logged in or starts the ElraTec flow. playAnimation is called
 * by the parent's page listener and by its delayed start, and plays the Lottie animation of
 * whichever layout was inflated.
 */
package app.elratec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import app.flow.R
import com.airbnb.lottie.LottieAnimationView

class ScreenFragment : Fragment() {
        /**
         * Any value other than 1 is handled as page 0 for layout, click handlers and animation
         * alike.
         */
        private var screen = 0

        private fun onYesClick(view: View) {
                // as? makes the click do nothing when the parent is not a ElraTecLinkFragment.
                val elraTecFragment = parentFragment as? ElraTecLinkFragment
                elraTecFragment?.notifyTicketingFragment(true)
        }

        private fun onNoClick(view: View) {
                val elraTecFragment = parentFragment as? ElraTecLinkFragment
                elraTecFragment?.notifyTicketingFragment(false)
        }

        /**
         * Page 0's button: with no ElraTecLinkFragment as parent, the click has no effect.
         */
        private fun onActionClick(view: View) {
                val elraTecFragment = parentFragment as? ElraTecLinkFragment
                elraTecFragment?.let {
                        if (it.isAlreadyLoggedIn()) {
                                it.notifyTicketingFragment(false)
                        } else {
                                it.startElraTecFlow()
                        }
                }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)

                arguments?.let {
                        if (it.containsKey("Screen")) {
                                // The key was checked just above, so the ?: 0 fallback applies
                                // only if the arguments change between the two reads.
                                screen = arguments?.getInt("Screen") ?: 0
                        }
                }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
                return inflater.inflate(when (screen) {
                        1 -> R.layout.flow_fanlink_fragment_screen_two
                        else -> R.layout.flow_fanlink_fragment_screen_one
                }, container, false)
        }

        override fun onDestroyView() {
                super.onDestroyView()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)

                // Only the buttons of the layout inflated for this page are wired; a button
                // missing from that layout is skipped by ?. and leaves nothing wired.
                if (screen == 1) {
                        view.findViewById<AppCompatButton>(R.id.button_yes)?.setOnClickListener(::onYesClick)
                        view.findViewById<AppCompatButton>(R.id.button_no)?.setOnClickListener(::onNoClick)
                } else {
                        view.findViewById<AppCompatButton>(R.id.button_action)?.setOnClickListener(::onActionClick)
                }
        }

        fun playAnimation() {
                val id = if (screen == 1) {
                        R.id.animation_screen_two
                } else {
                        R.id.animation_screen_one
                }

                // With no view, before onCreateView or after onDestroyView, the call does nothing.
                // This covers the parent's delayed start firing too early or too late.
                view?.findViewById<LottieAnimationView>(id)?.playAnimation()
        }

        companion object {
                fun newInstance(screen: Int) : ScreenFragment {
                        return ScreenFragment().apply {
                                arguments = Bundle().apply {
                                        // Read back in onCreate to pick the layout and the
                                        // handlers.
                                        putInt("Screen", screen)
                                }
                        }
                }
        }
}
