/*
 * Shows the entry screen of the account flow with a title, an optional hint and register, login
 * and close buttons. Three boolean arguments, read in onCreate, choose the title and hint text.
 * Register and login either call back into the activity when the config reports a signed-in state,
 * or ask the create-account activity to switch to its matching page. Close finishes the activity.
 */
package app.account2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.ui.attrs.ElraTecConfig
import app.ui.attrs.ElraTecIds
import app.ui.attrs.ElraTecLayouts
import app.ui.attrs.ElraTecStrings
import com.cysanix.elvinix.data.auth.ElraTecLoginCallback
import com.cysanix.elvinix.ui.main.ElraTecCreateAccountActivity

internal class WelcomeFragment : CachedViewsFragment() {

    // Views looked up by id, kept until the view is destroyed
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Each flag stays false unless its argument key is present.
     */
    var showWelcome = false
    var showLoginHint = false
    var showSignupHint = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey(ElraTecCreateAccountActivity.loginExtraKey)) {
                showWelcome = it.getBoolean(ElraTecCreateAccountActivity.loginExtraKey)
            }
            if (it.containsKey(ElraTecCreateAccountActivity.vouchersExtraKey)) {
                showLoginHint = it.getBoolean(ElraTecCreateAccountActivity.vouchersExtraKey)
            }
            if (it.containsKey(ElraTecCreateAccountActivity.ticketsExtraKey)) {
                showSignupHint = it.getBoolean(ElraTecCreateAccountActivity.ticketsExtraKey)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(ElraTecLayouts.welcomeLayout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // set screen title
        findCachedView<TextView>(ElraTecIds.welcomeText)?.text = when {
            showWelcome -> { getString(ElraTecStrings.welcomeTitle) }
            showLoginHint -> { getString(ElraTecStrings.loginTitle) }
            showSignupHint -> { getString(ElraTecStrings.signupTitle) }
            else -> { getString(ElraTecStrings.defaultTitle) }
        }

        // set screen description
        if (showLoginHint) {
            findCachedView<TextView>(ElraTecIds.hintText)?.text = getString(ElraTecStrings.loginHint)
        }
        // When both hint flags are set, the signup hint is written second and is the one that
        // shows.
        if (showSignupHint) {
            findCachedView<TextView>(ElraTecIds.hintText)?.text = getString(ElraTecStrings.signupHint)
        }

        // set button listeners
        findCachedView<Button>(ElraTecIds.registerButton)?.setOnClickListener {
            onRegisterClick(this, it)
        }
        findCachedView<Button>(ElraTecIds.loginButton)?.setOnClickListener {
            onLoginClick(this, it)
        }
        findCachedView<Button>(ElraTecIds.closeButton)?.setOnClickListener {
            onCloseClick(this, it)
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cached
        }
        return cached as T
    }

    private fun onCloseClick(fragment: WelcomeFragment, v: View) {
        fragment.activity?.finish()
    }

    private fun onLoginClick(fragment: WelcomeFragment, v: View) {
        val config = ElraTecConfig.get()
        // When signed in, the login callback runs if the activity implements it; otherwise the
        // activity is asked for its sign-in page. If the activity is neither type, the click does
        // nothing.
        if (config.isSignedIn) {
            (fragment.activity as? ElraTecLoginCallback)?.onElraTecLogin()
        } else {
            (fragment.activity as? ElraTecCreateAccountActivity)?.goToPage(ElraTecCreateAccountActivity.signInPage)
        }
    }

    private fun onRegisterClick(fragment: WelcomeFragment, v: View) {
        val config = ElraTecConfig.get()
        // Same split as login, but it calls the register callback or opens the create-account
        // page.
        if (config.isSignedIn) {
            (fragment.activity as? ElraTecLoginCallback)?.onElraTecRegister()
        } else {
            (fragment.activity as? ElraTecCreateAccountActivity)?.goToPage(ElraTecCreateAccountActivity.createAccountPage)
        }
    }
}
