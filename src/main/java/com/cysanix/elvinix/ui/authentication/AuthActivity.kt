/*
 * Hosts an AuthFragment for the flow named in its launching Intent. Callers build that Intent with
 * newIntent, which stores the flow under EXTRA_FLOW; onCreate reads it back, and back presses are
 * ignored while the fragment is signing in.
 */
package com.cysanix.elvinix.ui.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.attrs.R
import auth.ui.AuthFragment

class AuthActivity : AppCompatActivity() {

    private lateinit var authFragment: AuthFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)

        // An Intent without this extra fails here, because null cannot be cast to the non-null
        // AuthFlow type.
        val flow = intent?.extras
            ?.getSerializable(EXTRA_FLOW) as AuthFragment.AuthFlow

        authFragment = AuthFragment.newInstance(flow)

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, authFragment)
            .commit()
    }

    override fun onBackPressed() {
        // Back does nothing while sign-in is in progress, so this activity is not closed midway.
        if (!authFragment.isSigningIn) {
            super.onBackPressed()
        }
    }

    companion object {

        private const val EXTRA_FLOW = "EXTRA_FLOW"

        fun newIntent(context: Context, authFlow: AuthFragment.AuthFlow): Intent {
            val intent = Intent(context, AuthActivity::class.java)
            intent.putExtra(EXTRA_FLOW, authFlow)
            return intent
        }

    }

}
