/*
 * Inflates the auth landing layout and holds its root with the two buttons, so the screen wires
 * their clicks without further lookups.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.cysanix.rugby.premiership.R

/** Binds fragment_auth_landing: the main (sign in / my account) button and the create-account button. */
class AuthLandingBinding private constructor(
    private val rootView: LinearLayout,
    val primaryButton: Button,
    val createAccountButton: Button
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): AuthLandingBinding {
            // Inflated with no parent, so the root is returned unattached. The cast throws if the
            // layout's root isn't a LinearLayout.
            val root = inflater.inflate(R.layout.fragment_auth_landing, null, false) as LinearLayout
            return AuthLandingBinding(
                root,
                root.findViewById(R.id.auth_landing_primary),
                root.findViewById(R.id.auth_landing_create_account)
            )
        }
    }
}
