/*
 * Shows one client's contact-preference screen inside a parent fragment. newInstance stores the
 * client id in the arguments, onCreate reads it back and gets a ProfileViewModel through the
 * parent fragment, and onViewCreated fills the name, description and terms link from that client's
 * preferences. Approve and decline both forward to setContactPreferences, with true or false. The
 * link opens the privacy policy through a VIEW intent. Views are found through a per-fragment
 * cache that is emptied in onDestroyView.
 */
package app.feature.contact

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.bootstrap.AppBootstrap
import app.util.SpanUtils
import auth.ui.IdResources
import auth.ui.LayoutResources
import auth.ui.ProfileViewModel
import auth.ui.StringResources
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class ContactPreferencesFragment : Fragment() {

    /**
     * Set from the arguments in onCreate; while it is null, onViewCreated fills no views and binds
     * no listeners.
     */
    private var clientId: String? = null
    private lateinit var authViewModel: ProfileViewModel

    /**
     * @return A string representation of the terms and conditions.
     */
    private val termsAndConditionsText: SpannableString
        get() {
            // Built again on each read, so every call gets new span objects. The blue colour, the
            // underline and the two terms strings are handed to SpanUtils.applySpans, and its
            // result is returned.
            val underlineSpan = UnderlineSpan()
            val spans = arrayOf<CharacterStyle>(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), android.R.color.holo_blue_dark)),
                underlineSpan
            )
            return SpanUtils.applySpans(
                spans,
                getString(StringResources.contactTermsPart1),
                getString(StringResources.contactTermsPart2)
            )
        }

    private fun initViewModel(){
        // The ViewModelProvider is keyed on the parent fragment, so this screen and its parent get
        // the same ProfileViewModel. authViewModel is assigned only when a parent fragment exists.
        parentFragment?.let {
            authViewModel = ViewModelProviders.of(it, ProfileViewModel.Factory(
                AppBootstrap.profileRepository,
                Schedulers.io(),
                AndroidSchedulers.mainThread()
            )).get(ProfileViewModel::class.java)
        }
    }


    private fun bindListeners(termsPolicyUrl: String?) {
        (findCachedView(IdResources.approveButton) as Button).setOnClickListener(::onApproveClick)
        (findCachedView(IdResources.declineButton) as Button).setOnClickListener(::onDeclineClick)
        // The link gets no click listener when the preferences carry no privacy policy URL.
        termsPolicyUrl?.let {
            (findCachedView(IdResources.linkTextView) as TextView).setOnClickListener { onPrivacyPolicyClick(termsPolicyUrl, it) }
        }
    }

    // region events
    private fun onApproveClick(view: View) {
        authViewModel.setContactPreferences(clientId, true)
    }

    private fun onDeclineClick(view: View) {
        authViewModel.setContactPreferences(clientId, false)
    }

    private fun onPrivacyPolicyClick(policyUri: String, view: View) {
        // Uses the generic VIEW action, so the system picks an app that can show the parsed URI.
        startActivity(Intent("android.intent.action.VIEW", Uri.parse(policyUri)))
    }

    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            clientId = getString(CLIENT_KEY)
        }
        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutResources.fragmentContactPreferences, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the cached views so that a recreated view hierarchy is not served views from the
        // destroyed one.
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clientId?.let {
            // Views are filled and listeners bound only when findClientPreferences returns a value
            // for this client; on null the approve and decline buttons get no listener.
            authViewModel.findClientPreferences(
                it
            )?.apply {
                (findCachedView(IdResources.profileIcon) as TextView).text = name
                (findCachedView(IdResources.descriptionTextView) as TextView).text = text
                (findCachedView(IdResources.linkTextView) as TextView).text = termsAndConditionsText
                bindListeners(privacyPolicy)
            }
        }


    }

    companion object {

        private const val CLIENT_KEY = "client"

        fun newInstance(client: String) =
            ContactPreferencesFragment().apply {
                arguments = Bundle().apply {
                    putString(CLIENT_KEY, client)
                }
            }
    }

    private val viewCache = mutableMapOf<Int, View?>()
    fun clearViewCache() {
        viewCache.clear()
    }
    /**
     * getOrPut treats a stored null as absent, so an id that is not found in the view is looked up
     * again on every call instead of being cached. Before onCreateView or after onDestroyView,
     * view is null and the lookup yields null.
     */
    fun Fragment.findCachedView(@IdRes id: Int) = viewCache.getOrPut(id) { view?.findViewById(id) }
}
