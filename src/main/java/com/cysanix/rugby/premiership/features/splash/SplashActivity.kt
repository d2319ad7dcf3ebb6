/*
 * Entry activity that keeps the system splash on screen and passes the launch deep link and web
 * link to SplashViewModel. When the view model emits MainEvent, it starts MainActivity with those
 * links and finishes itself. Each new intent cancels the pending view model job and starts
 * another, so only the latest links are forwarded.
 */
package com.cysanix.rugby.premiership.features.splash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.cysanix.rugby.premiership.features.main.MainActivity
import app.deeplink.DeepLink
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseSplashActivity() {

    private val viewModel: SplashViewModel by viewModels()

    private var deepLinkJob: Job? = null

    companion object {
        /**
         * NEW_TASK lets this be started from a non-activity context. The web link travels in the
         * WEB_LINK_KEY extra, which onCreate and onNewIntent read back.
         */
        fun createIntent(context: Context, webLink: String?): Intent {
            return Intent(context, SplashActivity::class.java).apply {
                putExtra("WEB_LINK_KEY", webLink)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The condition is always true, so the system splash stays until this activity
            // finishes. Below Android 12 nothing is installed here.
            installSplashScreen().setKeepOnScreenCondition { true }
        }

        super.onCreate(bundle)

        // The collector is registered before onViewCreated is called, and it only collects while
        // the activity is at least STARTED.
        observeEvents()

        // A non-null bundle means the activity is being recreated, so the view model and its
        // launched job already exist and the sequence is not started again.
        if (bundle == null) {
            val deepLink = DeepLink.Companion.parse(intent)
            val webLink = intent.getStringExtra("WEB_LINK_KEY")
            deepLinkJob = viewModel.onViewCreated(deepLink, webLink)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Cancelling first means an earlier sequence that has not emitted yet cannot forward its
        // older links after the new ones.
        deepLinkJob?.cancel()
        val deepLink = intent?.let { DeepLink.Companion.parse(it) }
        val webLink = intent?.getStringExtra("WEB_LINK_KEY")
        deepLinkJob = viewModel.onViewCreated(deepLink, webLink)
    }

    private fun observeEvents() {
        viewModel.events
            .flowWithLifecycle(lifecycle)
            .onEach { event -> handleEvent(event) }
            .launchIn(lifecycleScope)
    }

    private fun handleEvent(event: SplashViewModel.Event) {
        when (event) {
            is SplashViewModel.Event.MainEvent -> {
                startActivity(MainActivity.createIntent(this, event.deepLink, event.webLink))
                finish()
            }
        }
    }
}
