/*
 * Reads a ClientContactPreferences parcelable from the fragment arguments and fills the layout
 * with its name, text, an optional logo and a tappable "Terms" link. It also wires the OK and
 * unsubscribe buttons to a call on the host activity. onCreate must run before onViewCreated so
 * that preferences and presenter are set when populateViews binds the views. The link opens the
 * privacy policy URL through the app navigator. Each button passes the client value and a
 * subscribe flag to the host activity. Screen tracking starts as soon as the fragment attaches.
 */
package app.contact.ui

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.analytics2.Screen
import app.navigation.AppNavigation
import app.navigation.Navigator
import app.tracking.startScreenTracking
import app.ui.attrs.R
import com.cysanix.elvinix.ui.contact.ElraTecContactPreferencesActivity
import com.cysanix.fs.profile.domain.ClientContactPreferences

/**
 * Shows a club's contact preferences and passes the user's choice back to the hosting
 * ElraTecContactPreferencesActivity.
 */
class ContactPreferencesFragment : Fragment() {

    private var presenter: Navigator? = null
    /**
     * Public and mutable; when it stays null, every bound text is null, the logo is hidden and
     * both buttons do nothing, because openContactActivity ignores a null client.
     */
    var preferences: ClientContactPreferences? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val screen = Screen("Change ElraTec Email")
        startScreenTracking(lifecycle, screen, activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Overwrites preferences only when the key is present, so a value assigned to the public
        // property before onCreate survives when the arguments lack the key.
        if (arguments?.containsKey(ElraTecContactPreferencesActivity.getClientExtraKey()) == true) {
            preferences = arguments?.getParcelable(ElraTecContactPreferencesActivity.getClientExtraKey())
        }
        // Read once here, so later changes to AppNavigation.navigator are not seen by this
        // fragment.
        presenter = AppNavigation.navigator
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.elvinix_fragment_contact_preferences, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
    }

    private fun populateViews() {
        val contactPreferences = preferences
        view?.findViewById<TextView>(R.id.clubName)?.text = contactPreferences?.name
        // The logo is shown only for the "BELRALIN" client.
        view?.findViewById<ImageView>(R.id.logo)?.visibility = if (contactPreferences?.client == "BELRALIN") View.VISIBLE else View.GONE
        view?.findViewById<TextView>(R.id.description)?.text = contactPreferences?.text
        val privacyPolicy = contactPreferences?.privacyPolicy
        // A null or empty privacy policy hides the legal text, so no link is shown.
        if (privacyPolicy.isNullOrEmpty()) {
            view?.findViewById<TextView>(R.id.legal)?.visibility = View.GONE
        } else {
            val builder = SpannableString(getString(R.string.elvinix_contact_preferences_legal))
            val span = addLink(builder, "Terms") {
                // Reads the property again at click time instead of using the captured
                // privacyPolicy, so a later assignment to preferences changes which URL is opened.
                presenter?.openUrl(this@ContactPreferencesFragment.preferences?.privacyPolicy ?: "")
            }
            view?.findViewById<TextView>(R.id.legal)?.text = span
        }
        // Without LinkMovementMethod the ClickableSpan would not receive taps; it is set even when
        // the legal view is hidden.
        view?.findViewById<TextView>(R.id.legal)?.movementMethod = LinkMovementMethod()
        view?.findViewById<Button>(R.id.ok)?.setOnClickListener {
            openContactActivity(preferences?.client, false)
        }
        view?.findViewById<Button>(R.id.unsubscribe)?.setOnClickListener {
            openContactActivity(preferences?.client, true)
        }
    }

    /**
     * Marks the first occurrence of link in ss with a TermsLinkSpan and returns the same mutated
     * instance; for "Read the Terms" and "Terms" the span covers indices 9 to 14.
     */
    fun addLink(ss: SpannableString, link: String, callback: () -> Unit): SpannableString {
        var startIndexOfLink = ss.indexOf(link)
        ss.setSpan(TermsLinkSpan(callback), startIndexOfLink, startIndexOfLink + link.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }

    /**
     * Does nothing unless client is non-null and the host is a ElraTecContactPreferencesActivity.
     * requireActivity throws if the fragment is detached.
     */
    fun openContactActivity(client: String?, shouldUnsubscribe: Boolean) {
        client?.let {
            val fragmentActivity = requireActivity()
            if (fragmentActivity is ElraTecContactPreferencesActivity) {
                // Inverts the flag, so the OK button sends true and the unsubscribe button sends
                // false.
                fragmentActivity.updateContactPreferences(it, !shouldUnsubscribe)
            }
        }
    }

    /**
     * Adapts a lambda to ClickableSpan so that tapping the span runs the given action.
     */
    class TermsLinkSpan(private val action: () -> Unit):
            ClickableSpan() {
        override fun onClick(widget: View) {
            action.invoke()
        }
    }
}
