/*
 * Builds the info page in code as one centred TextView, with the app's label on the first line and
 * the installed version name on the second.
 */
package info

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** The app's info page: its name and the version that is installed. */
class InfoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // versionName may be null. orEmpty then leaves the second line blank instead of printing
        // "null".
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        return TextView(context).apply {
            gravity = Gravity.CENTER
            text = "${context.applicationInfo.loadLabel(context.packageManager)}\n$version"
        }
    }
}
