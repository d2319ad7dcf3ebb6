/*
 * Inflates the account details layout and keeps its root and three text views as properties, so a
 * screen reaches them without looking them up again.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.cysanix.rugby.premiership.R

/** Binds fragment_account_details: screen name, account id and the loading / error line. */
class AccountDetailsBinding private constructor(
    private val rootView: LinearLayout,
    val name: TextView,
    val id: TextView,
    val status: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): AccountDetailsBinding {
            // With no parent given, the root comes back unattached. The cast throws if the
            // layout's root isn't a LinearLayout.
            val root = inflater.inflate(R.layout.fragment_account_details, null, false) as LinearLayout
            return AccountDetailsBinding(
                root,
                root.findViewById(R.id.account_details_name),
                root.findViewById(R.id.account_details_id),
                root.findViewById(R.id.account_details_status)
            )
        }
    }
}
