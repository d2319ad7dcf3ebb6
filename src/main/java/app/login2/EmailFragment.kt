/*
 * Shows an email address passed in through its arguments and, when confirm is tapped, asks the
 * enclosing sign-in screen to dismiss itself. onCreate reads the email from the bundle that
 * newInstance built, and onViewCreated later puts it into the text view, so the fragment has to be
 * created through newInstance.
 */
package app.login2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import auth.ui.SignInScreen as AuthNavigation
import auth.ui.IdResources
import auth.ui.LayoutResources

class EmailFragment : Fragment() {

    /**
     * Assigned only when arguments exist, so reading it in onViewCreated needs a bundle from
     * newInstance.
     */
    private lateinit var email: String

    companion object Factory {
        private const val EXTRA_EMAIL = "EXTRA_EMAIL"

        /**
         * Keeping the email in the arguments bundle, not a field, lets it be read again after the
         * system recreates the fragment.
         */
        fun newInstance(email: String) = EmailFragment().apply {
            arguments = Bundle().apply { putString(EXTRA_EMAIL, email) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readEmailArgument()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutResources.fragmentEmail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(IdResources.emailText).text = email

        view.findViewById<Button>(IdResources.confirmButton).setOnClickListener { onConfirmClick(it) }
    }

    private fun readEmailArgument() {
        // A bundle without the key yields an empty email rather than leaving the field unassigned.
        arguments?.let { email = it.getString(EXTRA_EMAIL, "") }
    }

    /**
     * Relies on this fragment being a child of a AuthNavigation fragment; any other parent makes
     * the cast fail.
     */
    private fun onConfirmClick(view: View) {
        (parentFragment as AuthNavigation).dismissSignIn()
    }
}
