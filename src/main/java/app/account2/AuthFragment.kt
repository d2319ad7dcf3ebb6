/*
 * Base fragment for the account screens that reacts to the signed-in user's email-confirmation
 * state. While the fragment is started, it observes that state; each true value starts a profile
 * fetch, and a loaded profile flows through onUserLoaded. onUserLoaded stores the profile, tells a
 * host that implements ElraTecLoginCallback, and on the first launch fetches contact preferences
 * once. If any of those clients still lack preferences, it opens the preferences activity. If the
 * email is still unverified, it shows the confirm screen once per stored preferences. The profile
 * subscriptions are disposed in onStop, while the contact-preferences one lasts until onDestroy.
 */
package app.account2

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.bootstrap.AppBootstrap
import app.brivavex.ElraTecConfig
import app.predictor.model.ElraTecUser
import app.ui.attrs.ElraTecConfig as AttrsElraTecConfig
import com.cysanix.elvinix.data.auth.ElraTecLoginCallback
import com.cysanix.elvinix.ui.contact.ElraTecContactPreferencesActivity
import com.cysanix.fs.profile.domain.ClientContactPreferences
import com.cysanix.fs.profile.domain.UserProfile
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Abstract class for auth functions
 */

abstract class AuthFragment : Fragment() {

    enum class AuthScreen {
        CREATE1, CREATE2, LOGIN, EMAIL_CONFIRM, LOGIN_OPTION, PREDICTED, PREDICTORS, RESULTS, LEADERBOARD, FULL_SCREEN, FORGOT_PASSWORD, HOME, SHARE, COMPLETE_PROFILE, TERMS_RIGHTSHOLDER, TERMS_BELRALIN
    }

    /**
     * getRequestCodeFirst and getAuthRequestCode both return 10301; getRequestCodeSecond,
     * getCreateRequestCode and RC_CONFIRM_EMAIL all return 10302.
     */
    companion object {
        private val REQUEST_CODE_FIRST = 10301
        private val REQUEST_CODE_SECOND = 10302
        private val REQUEST_CODE_THIRD = 10303
        private val PREFS_NAME = "Auth"
        private val EMAIL_CONFIRM_MSG_SHOWN_KEY = "EMAIL_CONFIRM_MSG_SHOWN"

        fun getRequestCodeFirst() = REQUEST_CODE_FIRST
        fun getRequestCodeSecond() = REQUEST_CODE_SECOND

        /** Request code of the account pages (sign in, register, forgotten password, complete profile). */
        fun getAuthRequestCode() = REQUEST_CODE_FIRST

        /** Request code of the email confirmation screen. */
        fun getCreateRequestCode() = REQUEST_CODE_SECOND

        /**
         * Property form of getCreateRequestCode, read through a getter on each access.
         */
        val RC_CONFIRM_EMAIL get() = REQUEST_CODE_SECOND
    }

    var pendingRequest: ElraTecUser? = null
        private set

    /**
     * Setting the profile rebuilds the host's options menu, so menu items can follow whether a
     * user is loaded.
     */
    var userProfile: UserProfile? = null
        set(value) {
            field = value
            // The guard keeps requireActivity from throwing when the profile arrives after the
            // fragment has detached.
            if (activity != null && isAdded) {
                requireActivity().invalidateOptionsMenu()
            }
        }

    var contactPreferences: ClientContactPreferences? = null
        private set

    var savedContactPreferences: ClientContactPreferences? = null
        private set

    private var profileSubscription: Disposable? = null

    private var userProfileFetch: Disposable? = null

    private var contactPreferencesSubscription: Disposable? = null

    /**
     * Read once when the instance is built, so each instance asks for contact preferences at most
     * once, and only on a first launch.
     */
    private var firstLoad = AttrsElraTecConfig.config.isFirstLaunch()

    /**
     * Subclasses map each AuthScreen to their own navigation; forward defaults to false, as in the
     * email-confirm prompt.
     */
    abstract fun navigateTo(screen: AuthScreen, forward: Boolean = false)

    /** Drops the views a subclass looked up from its current view hierarchy. */
    abstract fun clearViews()

    fun hasUserProfile(): Boolean {
        return userProfile != null
    }

    private fun onEmailConfirmState(b: Boolean) {
        if (b) {
            // Disposing the previous fetch means repeated true emissions replace a pending request
            // rather than run side by side.
            userProfileFetch?.dispose()
            userProfileFetch = AppBootstrap.profileRepository.fetchUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { user -> onProfileLoadedInternal(user as UserProfile) },
                    { e -> onProfileError(e as Throwable) },
                )
        }
    }

    private fun onProfileLoadedInternal(user: UserProfile) {
        onUserLoaded(user)
    }

    private fun onProfileError(throwable: Throwable) {
        timber.log.Timber.e("Error fetching user")
    }

    private fun showEmailConfirmPromptOnce() {
        // With no context (fragment detached), the prompt is skipped and the flag stays unset, so
        // it can still show later.
        val prefs = context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) ?: return
        val alreadyShown = prefs.getBoolean(EMAIL_CONFIRM_MSG_SHOWN_KEY, false)
        if (!alreadyShown) {
            // The flag is written before navigating, so the prompt never reappears even if the
            // navigation is interrupted; apply() saves it asynchronously.
            prefs.edit().putBoolean(EMAIL_CONFIRM_MSG_SHOWN_KEY, true).apply()

            navigateTo(AuthScreen.EMAIL_CONFIRM)
        }
    }

    private fun fetchContactPreferences() {
        contactPreferencesSubscription = AppBootstrap.profileRepository
            .fetchContactPreferences(AttrsElraTecConfig.config.clientId, "BELRALIN")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { consents -> onContactPreferencesLoaded(consents as List<ClientContactPreferences>) },
                { error -> logContactPreferencesError(error as Throwable) },
            )
    }

    private fun onContactPreferencesLoaded(consents: List<ClientContactPreferences>) {
        // Only clients whose preferences are not yet set are shown; for example, three consents
        // with one unset pass a one-item list, and an empty result opens nothing.
        val clientsToShow = consents.filter { !it.preferences.set }
        if (clientsToShow.isNotEmpty()) {
            val intent = Intent(requireContext(), ElraTecContactPreferencesActivity::class.java)
            intent.putParcelableArrayListExtra(
                ElraTecContactPreferencesActivity.getClientExtraKey(),
                ArrayList(clientsToShow),
            )
            // SINGLE_TOP reuses the preferences activity if it is already on top instead of
            // stacking a second copy.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    private fun logContactPreferencesError(error: Throwable) {
        timber.log.Timber.e(error, "Error requesting ElraTec contact preferences")
    }

    /**
     * The steps run in order: store the profile, notify the host, fetch preferences on first load,
     * then check verification.
     */
    open fun onUserLoaded(user: UserProfile?) {
        userProfile = user
        if (activity is ElraTecLoginCallback) {
            (activity as ElraTecLoginCallback).onUserLoggedIn()
        }
        if (firstLoad) {
            firstLoad = false
            fetchContactPreferences()
        }
        // This is checked on every profile load, but showEmailConfirmPromptOnce lets the screen
        // appear only once.
        if (!ElraTecConfig.instance.authRepository.isEmailVerified()) {
            showEmailConfirmPromptOnce()
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscribed here and disposed in onStop, so confirmation changes are acted on only while
        // the fragment is visible.
        profileSubscription = ElraTecConfig.instance.authRepository.observeEmailConfirmState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { b -> onEmailConfirmState(b as Boolean) }
    }

    override fun onStop() {
        super.onStop()
        profileSubscription?.dispose()
        userProfileFetch?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Disposed here rather than in onStop, so a preferences request keeps running across stop
        // and start cycles.
        contactPreferencesSubscription?.dispose()
        super.onDestroy()
    }

}
