package app.predictor2

import app.account2.AuthFragment
import app.account2.AuthFragment.AuthScreen
import app.account2.ShareOptionsFragment
import android.app.PendingIntent
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import auth.AuthModule
import app.bootstrap.AppBootstrap
import com.google.android.material.snackbar.Snackbar
import com.cysanix.elvinix.analytics.ShareBroadcastReceiver
import com.cysanix.elvinix.data.auth.ElraTecLoginCallback
import com.cysanix.elvinix.data.share.ShareConfigModel
import com.cysanix.elvinix.data.share.ShareService
import com.cysanix.elvinix.ui.authentication.ElraTecCompleteProfileActivity
import com.cysanix.elvinix.ui.confirmemail.ElraTecConfirmEmailActivity
import com.cysanix.elvinix.ui.main.ElraTecCreateAccountActivity
import com.cysanix.fs.profile.domain.UserProfile
import app.contact.ui.ContactPreferencesFragment
import elratec.ElraTecConfig
import elratec.R
import network.NetworkConfig
import retrofit2.Retrofit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Hosts the predictor flow's screens inside elratec_container and picks which one to show. The
 * screen comes from the SCREEN_KEY argument, and the choice is made again every time a profile
 * loads. Screens handled by other activities are started for a result, and fragment screens
 * replace the child in the container.
 */
class HomeFragment : AuthFragment() {

    /**
     * Holds the name of an AuthScreen constant read from SCREEN_KEY. It must match the enum name
     * exactly, because AuthScreen.valueOf throws IllegalArgumentException for any other text. Null
     * or empty falls back to PREDICTORS.
     */
    private var responseValue: String? = null
    /**
     * Set from HOME_FLAG_KEY in onCreate and stays false when that key is absent.
     */
    private var hasHeader = false
    /**
     * Called with the loaded user at the end of each onUserLoaded, after navigation has happened.
     */
    private var profileCallback: ((UserProfile?) -> Unit)? = null
    /**
     * The login-state stream. It lives from onStart until onStop.
     */
    private var subscription: Disposable? = null
    /**
     * Disposed before each new profile fetch so only one fetch is in flight, and disposed again in
     * onStop.
     */
    private var profileSubscription: Disposable? = null
    /**
     * Disposed when a new share request starts and in onDestroyView, so a late result cannot reach
     * a destroyed view.
     */
    private var shareSubscription: Disposable? = null
    /**
     * Cache from view id to view. clearViews empties it in onDestroyView, so views from an old
     * view hierarchy are never returned.
     */
    val views4 = mutableMapOf<Int, View?>()

    companion object {
        private const val HOME_FLAG_KEY = "home"
        private const val SCREEN_KEY = "screen"

        /** The home flag under the name the predictor home screen sets it by: it shows its own header. */
        const val ARG_REPLACE_HEADER = HOME_FLAG_KEY
        // Exposes the argument keys so callers can build a Bundle that onCreate understands.
        fun getHomeFlagKey() = HOME_FLAG_KEY
        fun getScreenKey() = SCREEN_KEY
    }

    /**
     * Joins the share text and the link with a newline; for example text "Hi" and link "x" become
     * "Hi\nx". The chooser gets the IntentSender of an immutable broadcast to
     * ShareBroadcastReceiver, which Android fires with the chosen target. Request code 0 with
     * FLAG_UPDATE_CURRENT means each share overwrites the extras of the previous pending intent.
     */
    private fun shareConfig(it: ShareConfigModel) {
        val updatedResponseText = "${it.predictorShareText}\n${it.shareLink}"
        val sendIntent = Intent().setAction(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, updatedResponseText)
            .setType("text/plain")

        val broadcastIntent = Intent(context, ShareBroadcastReceiver::class.java)
        broadcastIntent.putExtra("share_text", updatedResponseText)
        val actionClickIntent = PendingIntent.getBroadcast(
            context, 0, broadcastIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )


        startActivity(Intent.createChooser(sendIntent, requireActivity().getString(R.string.elratec_share_title), actionClickIntent.intentSender))
    }

    /**
     * Shows a fixed message only while the fragment still has a view; the throwable's details are
     * not shown.
     */
    private fun showShareError(e: Throwable) {
        view?.let {
            Snackbar.make(it, R.string.elratec_share_error, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Runs for each login-state emission. When logged in, it fetches the profile, and that result
     * drives onUserLoaded and therefore navigation. When logged out, it requests a token and
     * ignores both the result and any error.
     */
    private fun onLoginStatus(loginStatus: Boolean) {
        if (loginStatus) {
            profileSubscription?.dispose()
            profileSubscription = AppBootstrap.profileRepository.fetchUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { user: UserProfile -> onProfileFetched(user) },
                    { e: Throwable -> logProfileError(e) }
                )
        } else {
            AuthModule.authRepository.fetchToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { str: String -> ignoreString(str) },
                    { e: Throwable -> ignoreError(e) }
                )
        }
    }

    private fun onProfileFetched(profile: UserProfile) {
        onUserLoaded(profile)
    }

    /**
     * Logs a fixed message; the throwable is not passed to Timber.
     */
    private fun logProfileError(e: Throwable) {
        timber.log.Timber.e("Error fetching user")
    }

    private fun ignoreString(ignore: String?) {}

    private fun ignoreError(ignore: Throwable?) {}

    /**
     * Screens backed by activities start them with the auth request code, except EMAIL_CONFIRM,
     * which uses the create request code. Fragment screens only set target, and target is
     * committed after the when. The progress bar is hidden at the end of every call, whatever the
     * screen.
     */
    override fun navigateTo(screen: AuthScreen, permitted: Boolean) {
        var target: Fragment? = null
        when (screen) {
            AuthScreen.LOGIN -> {
                val loginIntent = Intent(context, ElraTecCreateAccountActivity::class.java)
                loginIntent.putExtra(ElraTecCreateAccountActivity.getUserExtraKey(), userProfile)
                loginIntent.putExtra(ElraTecCreateAccountActivity.getScreenExtraKey(), ElraTecCreateAccountActivity.getSignInPage())
                loginIntent.putExtra(ElraTecCreateAccountActivity.getRootExtraKey(), permitted)
                startActivityForResult(loginIntent, AuthFragment.getAuthRequestCode())
            }
            AuthScreen.RESULTS -> {
                // The results screen is a PredictorFragment whose arguments set the results flag
                // to true.
                val resultsFragment = PredictorFragment()
                val fragmentArguments = Bundle()
                resultsFragment.arguments = fragmentArguments
                resultsFragment.arguments?.putBoolean(PredictorFragment.getResultsKey(), true)
                target = resultsFragment
            }
            AuthScreen.FORGOT_PASSWORD -> {
                val forgotPasswordIntent = Intent(context, ElraTecCreateAccountActivity::class.java)
                forgotPasswordIntent.putExtra(ElraTecCreateAccountActivity.getScreenExtraKey(), ElraTecCreateAccountActivity.getForgottenPasswordPage())
                startActivityForResult(forgotPasswordIntent, AuthFragment.getAuthRequestCode())
            }
            AuthScreen.CREATE1, AuthScreen.CREATE2 -> {
                val registerIntent = Intent(context, ElraTecCreateAccountActivity::class.java)
                registerIntent.putExtra(ElraTecCreateAccountActivity.getUserExtraKey(), userProfile)
                registerIntent.putExtra(ElraTecCreateAccountActivity.getScreenExtraKey(), ElraTecCreateAccountActivity.getCreateAccountPage())
                registerIntent.putExtra(ElraTecCreateAccountActivity.getRootExtraKey(), permitted)
                startActivityForResult(registerIntent, AuthFragment.getAuthRequestCode())
            }
            AuthScreen.EMAIL_CONFIRM -> {
                val createIntent = Intent(context, ElraTecConfirmEmailActivity::class.java)
                startActivityForResult(createIntent, AuthFragment.getCreateRequestCode())
            }
            AuthScreen.SHARE -> {
                // Builds a Retrofit client for the share config endpoint on the storage URL
                val networkConfig = NetworkConfig
                val credentials = getString(R.string.elratec_storage_url)
                val converterFactory = retrofit2.converter.gson.GsonConverterFactory.create()
                val userConstructors = emptyList<Interceptor>()
                // With no interceptors the shared client is used as is. Otherwise a builder copied
                // from it gets the interceptors, which leaves the shared client unchanged.
                val client: OkHttpClient = if (userConstructors.isEmpty()) {
                    networkConfig.okHttpClient()
                } else {
                    val builder = networkConfig.okHttpClient().newBuilder()
                    userConstructors.forEach { builder.addInterceptor(it) }
                    builder.build()
                }
                // Drops any earlier share request, so repeated taps deliver only the latest config
                // to shareConfig.
                shareSubscription?.dispose()
                shareSubscription = Retrofit.Builder().baseUrl(credentials)
                    .client(client)
                    .addConverterFactory(converterFactory ?: networkConfig.converterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ShareService::class.java)
                    .getShareConfig(ElraTecConfig.getInstance().getClientId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { config: ShareConfigModel -> shareConfig(config) },
                        { error: Throwable -> showShareError(error) }
                    )
            }
            // With external login, the host activity handles it only if it implements
            // ElraTecLoginCallback; otherwise nothing happens.
            AuthScreen.LOGIN_OPTION -> if (ElraTecConfig.getInstance().usesExternalLogin()) {
                (activity as? ElraTecLoginCallback)?.onElraTecLogin()
            } else {
                val predictionsIntent = Intent(context, ElraTecCreateAccountActivity::class.java)
                predictionsIntent.putExtra(ElraTecCreateAccountActivity.getUserExtraKey(), userProfile)
                predictionsIntent.putExtra(ElraTecCreateAccountActivity.getScreenExtraKey(), ElraTecCreateAccountActivity.getPredictionsCompletePage())
                predictionsIntent.putExtra(ElraTecCreateAccountActivity.getLoginExtraKey(), true)
                startActivityForResult(predictionsIntent, AuthFragment.getAuthRequestCode())
            }
            // With a profile, share options are shown in place. Without one, the
            // predictions-complete page opens, and unlike LOGIN_OPTION it is not given the login
            // extra.
            AuthScreen.PREDICTED -> if (hasUserProfile()) {
                target = ShareOptionsFragment()
            } else {
                val predictionalIntent = Intent(context, ElraTecCreateAccountActivity::class.java)
                predictionalIntent.putExtra(ElraTecCreateAccountActivity.getUserExtraKey(), userProfile)
                predictionalIntent.putExtra(ElraTecCreateAccountActivity.getScreenExtraKey(), ElraTecCreateAccountActivity.getPredictionsCompletePage())
                startActivityForResult(predictionalIntent, AuthFragment.getAuthRequestCode())
            }
            AuthScreen.COMPLETE_PROFILE -> {
                val context = requireContext()
                startActivityForResult(ElraTecCompleteProfileActivity.newIntent(context, userProfile), AuthFragment.getAuthRequestCode())
            }
            // A new PredictorFragment is created only when no child of that type exists. Because
            // onViewCreated and onUserLoaded both navigate here, this keeps the second call from
            // replacing the screen already shown.
            AuthScreen.PREDICTORS -> {
                val existingPredictors: PredictorFragment? =
                    childFragmentManager.fragments.filterIsInstance<PredictorFragment>().firstOrNull()
                if (existingPredictors == null) {
                    target = PredictorFragment()
                }
            }
            // Hands the fragment the contactPreferences from AuthFragment; TERMS_RIGHTSHOLDER
            // below uses savedContactPreferences instead.
            AuthScreen.TERMS_BELRALIN -> {
                val pref = ContactPreferencesFragment()
                target = pref
                pref.preferences = contactPreferences
            }
            AuthScreen.TERMS_RIGHTSHOLDER -> {
                val savedPref = ContactPreferencesFragment()
                target = savedPref
                savedPref.preferences = savedContactPreferences
            }
            else -> {}
        }
        // The tag is the enum name, for example "PREDICTORS", so the child can be looked up by
        // screen. commit() runs the replacement asynchronously.
        target?.let { childFragmentManager.beginTransaction().replace(R.id.elratec_container, it, screen.name).commit() }
        (findCachedView(R.id.elratec_progress_bar) as ProgressBar).visibility = View.GONE
    }

    /**
     * Stores the profile before navigating so intents and screens read the new user. If SCREEN_KEY
     * was "SHARE", every profile load fetches the share config again.
     */
    override fun onUserLoaded(user: UserProfile?) {
        userProfile = user
        if (responseValue.isNullOrEmpty()) {
            navigateTo(AuthScreen.PREDICTORS)
        } else {
            navigateTo(AuthScreen.valueOf(responseValue!!))
        }
        profileCallback?.invoke(user)
    }

    /**
     * containsKey guards keep the defaults (false and null) when an argument is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey(HOME_FLAG_KEY)) {
                hasHeader = it.getBoolean(HOME_FLAG_KEY)
            }
            if (it.containsKey(SCREEN_KEY)) {
                responseValue = it.getString(SCREEN_KEY)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the view itself.
        return inflater.inflate(R.layout.elratec_fragment_home, container, false)
    }

    // Looks up a view by id once and keeps it for later calls
    fun findCachedView(id: Int): View? =
        views4.getOrElse(id) {
            val v = view?.findViewById<View>(id)
            if (v != null) views4[id] = v
            v
        }

    /**
     * Only the share request is disposed here; the login and profile streams are disposed in
     * onStop.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
        shareSubscription?.dispose()
    }


    /**
     * Replaces any earlier callback; passing null stops notifications.
     */
    fun setProfileCallback(profileCallback: ((UserProfile?) -> Unit)?) {
        this.profileCallback = profileCallback
    }

    /**
     * A new login-state subscription is made on each start and disposed in onStop. Each emission
     * reaches onLoginStatus on the main thread.
     */
    override fun onStart() {
        super.onStart()
        subscription = AuthModule.authRepository.observeLoggedIn()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { loginStatus -> onLoginStatus(loginStatus) }
    }

    override fun onStop() {
        super.onStop()
        subscription?.dispose()
        profileSubscription?.dispose()
    }

    /**
     * Tints the progress spinner with the primary colour using SRC_IN, which keeps the drawable's
     * shape. It then shows the first screen from the arguments before any profile has loaded.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.elratec_progress_bar) as ProgressBar).indeterminateDrawable.setColorFilter(
            resources.getColor(R.color.elratec_primary),
            PorterDuff.Mode.SRC_IN
        )
        if (responseValue.isNullOrEmpty()) {
            navigateTo(AuthScreen.PREDICTORS)
        } else {
            navigateTo(AuthScreen.valueOf(responseValue!!))
        }
    }

    /**
     * Called from onDestroyView; the next findCachedView looks views up again in the new
     * hierarchy.
     */
    override fun clearViews() {
        views4.clear()
    }
}
