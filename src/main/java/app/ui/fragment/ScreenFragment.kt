/*
 * Shows a LeaderboardFragment inside this screen's own layout. The app navigation is hidden while
 * the screen is resumed and shown again on pause, so each visible period is bracketed by the two
 * calls.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.leaderboard2.LeaderboardFragment
import app.navigation.AppNavigation

class ScreenFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_screen, container, false)

    override fun onResume() {
        super.onResume()
        AppNavigation.controller().setVisible(false)
    }

    override fun onPause() {
        super.onPause()
        AppNavigation.controller().setVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using replace means each new view gets a fresh leaderboard, which takes the place of any
        // child restored into f_content.
        childFragmentManager.beginTransaction().replace(R.id.f_content, LeaderboardFragment.create()).commit()
    }

    companion object {
        fun create() = ScreenFragment()
    }
}
