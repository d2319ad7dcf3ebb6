/*
 * Shows a list of rules from the shared content repository as text views inside a vertical
 * container. The view model exposes the rules as LiveData, which is observed from onStart against
 * the view lifecycle. Each emission rebuilds the container from scratch. Entries typed "title" get
 * the title style and all others get the body style. A null or empty list shows a single no-rules
 * placeholder instead.
 */
package rules

import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.analytics2.Screen
import app.rules3.Rule
import app.tracking.startScreenTracking
import settings.SettingsIds
import settings.SettingsLayout
import settings.SettingsStyles
import elratec.ElratecSdk

class RulesFragment : Fragment() {


    private lateinit var viewModel : RulesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startScreenTracking(lifecycle,Screen("Rules", null),activity)
        viewModel = ViewModelProviders.of(
            this,
            RulesViewModelFactory(
                ElratecSdk.INSTANCE.contentRepository
            )
        ).get(RulesViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(SettingsLayout.fragment_rules, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        viewModel.rules.observe(viewLifecycleOwner){
            this.populateRules(it)
        }
    }

    private fun populateRules(list:List<Rule>?){
        // Clearing first means each new emission replaces the shown rules rather than appending to
        // them.
        requireView().findViewById<LinearLayout>(SettingsIds.rules_container).removeAllViews()
        if (!list.isNullOrEmpty()){
            list.forEach {
                // The container is passed only to get layout parameters; with attachToRoot false
                // the view is added below, and item_rule's root must be a TextView for the cast to
                // work.
                val ruleItem=LayoutInflater.from(requireContext()).inflate(SettingsLayout.item_rule, requireView().findViewById<LinearLayout>(
                    SettingsIds.rules_container), false) as TextView
                ruleItem.apply {
                    // The link mask is set before the text because auto-linking is applied when
                    // the text is assigned.
                    autoLinkMask = Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES
                    // Any type other than exactly "title", including null, falls through to the
                    // body style.
                    if (it.type == "title")
                        TextViewCompat.setTextAppearance(ruleItem, SettingsStyles.rule_title)
                    else
                        TextViewCompat.setTextAppearance(ruleItem, SettingsStyles.rule_body)
                    text = it.text
                }
                requireView().findViewById<LinearLayout>(SettingsIds.rules_container).addView(ruleItem)
            }
        }else
            LayoutInflater.from(requireContext()).inflate(SettingsLayout.item_no_rules, requireView().findViewById<LinearLayout>(
            SettingsIds.rules_container), false).apply {
                requireView().findViewById<LinearLayout>(SettingsIds.rules_container).addView(this)
            }
    }

    companion object{
        fun create(): RulesFragment {
            return RulesFragment()
        }
    }
}
