package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Hands in-app destinations to whoever observes [destinations] (the navigation host) and opens
 * outside targets (web pages, the mail app) with Android intents.
 */
class Navigator(private val context: Context) {
    private val destinationSubject = PublishSubject.create<Destination>()

    val destinations: Observable<Destination>
        get() = destinationSubject

    fun navigate(destination: Destination) {
        destinationSubject.onNext(destination)
    }

    fun openUrl(url: String) {
        start(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun sendEmail(recipients: Array<String>, subject: String) {
        start(
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, recipients)
                .putExtra(Intent.EXTRA_SUBJECT, subject)
        )
    }

    // The context is the application's, so the activity needs a task of its own.
    private fun start(intent: Intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
