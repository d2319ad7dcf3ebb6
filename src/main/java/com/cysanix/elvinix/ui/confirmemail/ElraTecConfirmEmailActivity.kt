/*
 * Shows the email-verification screen and closes itself when the view model reports the email as
 * confirmed. The user can ask for the email to be resent, or press Done to finish with RESULT_OK.
 * onCreate must inject dependencies before it builds the view model, because the factory is a
 * lateinit field that injection fills. Only after that does it set up tracking, the layout, the
 * action bar and the two button listeners.
 */
package com.cysanix.elvinix.ui.confirmemail

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import app.analytics2.Screen
import emailverification.ConfirmEmailViewModel
import emailverification.ConfirmEmailViewModelFactory
import app.ui.attrs.ElraTecColors
import app.ui.attrs.ElraTecConfig
import app.ui.attrs.ElraTecIds
import app.ui.attrs.ElraTecLayouts
import app.tracking.startScreenTracking

class ElraTecConfirmEmailActivity : AppCompatActivity() {

    lateinit var viewModelFactory: ConfirmEmailViewModelFactory
    private lateinit var viewModel: ConfirmEmailViewModel

    private fun setupActionBar() {
        title = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    this,
                    ElraTecColors.elratec_primary
                )
            )
        )
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(ConfirmEmailViewModel::class.java)

        viewModel.emailConfirmed.observe(this, this::onEmailConfirmed)
    }

    /**
     * Finishes without setting a result, so the caller sees Android's default RESULT_CANCELED,
     * unlike the Done button, which reports RESULT_OK.
     */
    private fun onEmailConfirmed(unit: Unit) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills viewModelFactory, which initViewModel reads next; if this ran later, reading the
        // lateinit field would throw UninitializedPropertyAccessException.
        ElraTecConfig.component().injectConfirmEmail(this)

        initViewModel()

        startScreenTracking(lifecycle, Screen("ElraTec Email Verification"), this)

        setContentView(ElraTecLayouts.activity_elratec_confirm_email)
        setupActionBar()

        (findCachedView(ElraTecIds.elratec_confirm_email_done_button) as Button?)?.setOnClickListener {
            onDoneClicked(it)
        }

        (findCachedView(ElraTecIds.elratec_confirm_email_resend_button) as Button?)?.setOnClickListener {
            onResendClicked(it)
        }
    }

    private fun onResendClicked(view: View?) {
        viewModel.resendEmail()
    }

    private fun onDoneClicked(view: View?) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    val views = mutableMapOf<Int, View?>()

    /**
     * Looks a view up once and keeps it in views. A null result is not stored, so a view that is
     * missing before setContentView is found again on a later call.
     */
    fun findCachedView(id: Int): View? {
        var view = views[id]

        if (view == null) {
            view = findViewById<View>(id)

            if (view != null) {
                views[id] = view
            }
        }

        return view
    }
}
