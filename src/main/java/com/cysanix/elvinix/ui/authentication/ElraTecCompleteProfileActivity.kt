/*
 * Shows CreateAccountFragment2 for a given UserProfile so registration can be finished, with the
 * complete_profile string as its title. The launcher passes the user through newIntent, and
 * onCreate requires it. When onRegistrationSuccess is called through OnRegisteredListener, the
 * activity returns RESULT_OK and finishes.
 */
package com.cysanix.elvinix.ui.authentication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.account2.CreateAccountFragment2
import app.ui.attrs.R
import com.cysanix.fs.profile.domain.UserProfile

class ElraTecCompleteProfileActivity : AppCompatActivity(), CreateAccountFragment2.OnRegisteredListener {

    override fun onRegistrationSuccess() {
        // RESULT_OK reaches only a caller that started this activity for a result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_elratec_complete_profile)

        val extras = intent.extras

        // If the user is absent, creation stops with IllegalArgumentException; newIntent accepts
        // null, so callers must pass a profile.
        val user = extras?.getParcelable<UserProfile>(EXTRA_USER)
            ?: throw IllegalArgumentException("Required value was null.")

        val title = getString(R.string.complete_profile)

        supportFragmentManager.beginTransaction()
            .replace(R.id.complete_profile_container, CreateAccountFragment2.newInstance(
                title, user
            ))
            .commit()
    }

    companion object {

        private const val EXTRA_USER = "EXTRA_USER"

        fun newIntent(context: Context, user: UserProfile?): Intent {
            val intent = Intent(context, ElraTecCompleteProfileActivity::class.java)
            // The user is stored as a Parcelable, which matches the getParcelable read in
            // onCreate.
            intent.putExtra(EXTRA_USER, user)
            return intent
        }

    }

}
