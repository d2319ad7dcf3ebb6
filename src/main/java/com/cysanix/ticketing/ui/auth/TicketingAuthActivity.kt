/*
 * Hosts an AuthFragment that runs the sign-in flow and reports failure to the caller as a
 * cancelled result. onCreate sets up the toolbar and progress view, then attaches the fragment
 * with a callback that cancels and finishes this activity. Of the SignInScreen callbacks, only the
 * dismiss and show methods act, changing the toolbar title; the rest do nothing.
 */
package com.cysanix.ticketing.ui.auth

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import auth.ui.AuthFragment
import auth.ui.SignInScreen
import ticketing.R

class TicketingAuthActivity: AppCompatActivity(), SignInScreen {

    private lateinit var authFragment: AuthFragment

    // The flow passed in the intent, falling back to the short sign-in flow
    private val authFlow: AuthFragment.AuthFlow by lazy {
        if (intent.hasExtra("AuthFlow")) {
            intent.getSerializableExtra("AuthFlow") as AuthFragment.AuthFlow
        } else {
            AuthFragment.AuthFlow.SIGN_IN_SHORT
        }
    }

    private fun onUserAuthError() {
        // The result is set before finish so the launching caller receives RESULT_CANCELED.
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun showProgress() = Unit

    override fun hideProgress() = Unit

    override fun showError() = Unit

    override fun showMessage(email: String) = Unit

    override fun dismissSignIn() {
        findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.sign_in_dismissed)
    }

    override fun showSignInScreen(message: String?) {
        findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.sign_in_short)
    }

    override fun isSigningIn() : Boolean {
        return false
    }

    override fun onBackPressed() {
        // If handleBackPress returns true, the fragment has consumed the press; otherwise the
        // default back handling runs.
        if (!authFragment.handleBackPress()) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ticketing_auth)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        findViewById<View>(R.id.progressView).visibility =
            if (resources.getBoolean(R.bool.showProgressBar)) View.VISIBLE else View.GONE

        findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.sign_in_short)
        // Assigned here before any back press can arrive, since onBackPressed reads this lateinit
        // field.
        authFragment = AuthFragment.newInstance(authFlow) { onUserAuthError() }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, authFragment).commit()
    }

    companion object

}
