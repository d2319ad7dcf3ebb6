/*
 * Shows a club screen with a logo and two buttons, sign in and sign up, each of which only
 * forwards to the view model's navigation calls. The view model is built in onCreate, before any
 * view exists, so it is ready by the time onViewCreated wires the click listeners.
 */
package club.beldania

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.brivavex.ElraTecConfig
import imageloader2.load
import app.navigation.AppNavigation
import settings.ui.ClubDetailIds
import settings.ui.ClubDetailLayouts
import settings.ui.ClubDetailStrings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ClubDetailFragment : Fragment() {
    private lateinit var viewModel: AuthViewModel2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    private fun initViewModel() {
        val authRepository = ElraTecConfig.instance.authRepository
        val appNavigator = AppNavigation.navigator
        val networkScheduler = Schedulers.io()
        val androidScheduler = AndroidSchedulers.mainThread()
        val factory = AuthViewModelFactory(authRepository, appNavigator, networkScheduler, androidScheduler)

        // Scoped to this fragment: the factory only builds a new instance when none is held for
        // it, so the same view model outlives configuration changes.
        viewModel = ViewModelProviders.of(this, factory).get(AuthViewModel2::class.java)
    }

    private fun onPrimaryClicked(view: View) {
        viewModel.navigateToSignIn()
    }

    private fun onSecondaryClicked(view: View) {
        viewModel.navigateToSignUp()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(ClubDetailLayouts.fragment_club_beldania, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The logo URL is the club_logo_url string with the club_id string passed as its format
        // argument.
        view.findViewById<ImageView>(ClubDetailIds.club_logo)
            .load(getString(ClubDetailStrings.club_logo_url, getString(ClubDetailStrings.club_id)))
        view.findViewById<Button>(ClubDetailIds.button_sign_in)
            .setOnClickListener { view -> onPrimaryClicked(view) }

        view.findViewById<Button>(ClubDetailIds.button_sign_up)
            .setOnClickListener { view -> onSecondaryClicked(view) }
    }

    companion object {
        fun newInstance(): ClubDetailFragment = ClubDetailFragment()
    }
}
