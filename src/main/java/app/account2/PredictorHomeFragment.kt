/*
 * Hosts a HomeFragment child in a container and draws a header above it: avatar, names, a header
 * image and a streak badge for a known profile, or a logged-out header otherwise. onCreate sets
 * the child's arguments and starts screen tracking. onViewCreated registers the child's profile
 * callback, attaches the child, wires three buttons to the parent PredictorContainerFragment and
 * applies resource flags. updateHeader runs after view creation, on each profile callback and
 * after any activity result.
 */
package app.account2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.analytics2.Screen
import app.predictor2.HomeFragment
import app.tracking.startScreenTracking
import app.ui.attrs.ElraTecConfig
import app.ui.attrs.ElraTecDrawables
import app.ui.attrs.ElraTecIds
import app.ui.attrs.ElraTecLayouts
import app.ui.attrs.ElraTecStrings
import app.ui.attrs.ResourceBools
import app.ui.attrs.setScoreIcon
import com.google.android.material.imageview.ShapeableImageView
import com.cysanix.elvinix.ui.PredictorContainerFragment
import com.cysanix.elvinix.ui.confirmemail.ElraTecConfirmEmailActivity
import imageloader2.ImageModel
import imageloader2.load
import imageloader2.loadWithPlaceholder

class PredictorHomeFragment : AuthFragment() {

    /**
     * This single instance is reused across view recreations, and its arguments are set in
     * onCreate before it is first attached.
     */
    private val predictorController = HomeFragment()

    private fun onPrimaryClick(v: View) {
        // The cast throws unless this fragment is nested in a PredictorContainerFragment, and the
        // same holds for the other two click handlers.
        val parent = parentFragment as PredictorContainerFragment
        parent.openStartScreen()
    }

    private fun onSecondaryClick(v: View) {
        val parent = parentFragment as PredictorContainerFragment
        parent.openSecondaryScreen()
    }

    private fun onTertiaryClick(v: View) {
        val parent = parentFragment as PredictorContainerFragment
        parent.openOverlay()
    }

    /**
     * Only EMAIL_CONFIRM is handled, by opening the confirmation activity under RC_CONFIRM_EMAIL;
     * other screens and the show flag are ignored.
     */
    override fun navigateTo(screen: AuthScreen, show: Boolean) {
        when (screen) {
            AuthScreen.EMAIL_CONFIRM -> startActivityForResult(Intent(context, ElraTecConfirmEmailActivity::class.java), RC_CONFIRM_EMAIL)
            else -> {}
        }
    }

    /**
     * The header is redrawn for every request and result code, not only after email confirmation.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        updateHeader()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments are set before onViewCreated attaches the child, so the child reads
        // ARG_REPLACE_HEADER as true.
        predictorController.arguments = Bundle()
        predictorController.arguments?.putBoolean(HomeFragment.ARG_REPLACE_HEADER, true)

        startScreenTracking(lifecycle, Screen(
            "Predictor Home",
            "predictor"
        ), activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ElraTecLayouts.elratec_fragment_predictor_home, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each profile the child reports is stored and the header is redrawn from it.
        predictorController.setProfileCallback {
            userProfile = it
            updateHeader()
        }

        // replace clears the container before adding the child. commitAllowingStateLoss lets the
        // transaction run even after state has been saved.
        childFragmentManager.beginTransaction()
            .replace(ElraTecIds.elratec_home_fragment_container, predictorController, "Home")
            .commitAllowingStateLoss()

        (findCachedView(ElraTecIds.elratec_home_primary_button) as AppCompatButton?)?.setOnClickListener(::onPrimaryClick)
        (findCachedView(ElraTecIds.elratec_home_secondary_button) as AppCompatButton?)?.setOnClickListener(::onSecondaryClick)

        // The tertiary button becomes visible only when the flag is true, and the non-null cast
        // then requires it to exist. Its click listener is set either way.
        if (resources.getBoolean(ResourceBools.elratec_show_tertiary_button)) {
            (findCachedView(ElraTecIds.elratec_home_tertiary_button) as AppCompatButton).visibility = View.VISIBLE
        }
        (findCachedView(ElraTecIds.elratec_home_tertiary_button) as AppCompatButton?)?.setOnClickListener(::onTertiaryClick)

        // When the flag is false the optional layout is hidden, and the non-null cast requires
        // that layout to exist.
        if (!resources.getBoolean(ResourceBools.elratec_show_optional_layout)) {
            (findCachedView(ElraTecIds.elratec_home_optional_layout) as LinearLayout).visibility = View.GONE
        }
        updateHeader()
    }

    /**
     * The method first passes userProfile to the child, then fills the header. It runs before any
     * profile exists, so every profile field is read through safe calls.
     */
    fun updateHeader() {
        predictorController.userProfile = userProfile
        userProfile?.profilePictureUrl?.let {
            (findCachedView(ElraTecIds.elratec_home_user_avatar) as ShapeableImageView).loadWithPlaceholder(it, ImageModel.ImagePlaceholder.ResourceImage(ElraTecDrawables.elratec_avatar_placeholder))
        }
        (findCachedView(ElraTecIds.elratec_home_user_name) as TextView?)?.text = userProfile?.screenName ?: "${userProfile?.firstName} ${userProfile?.lastName}"
        (findCachedView(ElraTecIds.elratec_home_user_full_name) as TextView?)?.text = getString(ElraTecStrings.elratec_user_full_name_format, userProfile?.firstName, userProfile?.lastName)

        // Each branch loads a header image from a URL formatted with the client id, then shows one
        // header and hides the other.
        if (userProfile != null) {
            // show active account view
            val headerUrl = String.format(getString(ElraTecStrings.elratec_logged_in_header_url), ElraTecConfig.clientConfig.clientId)
            (findCachedView(ElraTecIds.elratec_home_header_background) as ImageView).load(headerUrl)

            // The badge shows only for a streak above 4. A streak of 4 or a null summary hides it,
            // while a streak of 7 shows "7" and passes 7 to setScoreIcon.
            val streak = pendingRequest?.summary?.streak
            if (streak != null && streak > 4) {
                (findCachedView(ElraTecIds.elratec_leaderboard_streak) as RelativeLayout).visibility = View.VISIBLE
                (findCachedView(ElraTecIds.elratec_leaderboard_streak_count) as TextView).text = streak.toString()
                (findCachedView(ElraTecIds.elratec_leaderboard_streak_ribbon) as ImageView).setScoreIcon(streak)
            } else {
                (findCachedView(ElraTecIds.elratec_leaderboard_streak) as RelativeLayout).visibility = View.GONE
            }

            (findCachedView(ElraTecIds.elratec_home_logged_in_header) as RelativeLayout?)?.visibility = View.VISIBLE
            (findCachedView(ElraTecIds.elratec_home_logged_out_header) as FrameLayout?)?.visibility = View.GONE
        } else {
            // show inactive account view
            val headerUrl = String.format(getString(ElraTecStrings.elratec_logged_out_header_url), ElraTecConfig.clientConfig.clientId)
            (findCachedView(ElraTecIds.elratec_home_header_logged_out_image) as ImageView).load(headerUrl)
            (findCachedView(ElraTecIds.elratec_home_logged_in_header) as RelativeLayout?)?.visibility = View.GONE
            (findCachedView(ElraTecIds.elratec_home_logged_out_header) as FrameLayout?)?.visibility = View.VISIBLE
        }
    }

    // Views looked up by id, kept until the view is destroyed
    val views2: MutableMap<Int, View> = mutableMapOf()

    /**
     * This override empties views2 only, and onDestroyView calls it so that cached views of a
     * destroyed layout are dropped.
     */
    override fun clearViews() {
        views2.clear()
    }

    /**
     * A cached view is returned if present; otherwise the view is looked up in the current view
     * and stored. When there is no view or no match, the inner return gives null without caching.
     */
    fun findCachedView(id: Int): View? {
        return views2.getOrPut(id) {
            view?.findViewById<View>(id) ?: return null
        }
    }
}
