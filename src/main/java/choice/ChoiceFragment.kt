/*
 * Shows two buttons, accept above decline, in a vertical LinearLayout built in code, and runs one
 * of two callbacks when a button is pressed. newInstance sets the callbacks after construction. A
 * fragment built any other way keeps the no-op defaults, so its buttons do nothing.
 */
package choice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.cysanix.rugby.premiership.R

/** A yes/no choice: each button hands the answer to the callback it was given. */
class ChoiceFragment : Fragment() {
    /**
     * The listeners read this field when the button is clicked, so a value assigned after the view
     * exists still takes effect.
     */
    internal var onAccepted: () -> Unit = {}
    internal var onDeclined: () -> Unit = {}

    companion object {
        fun newInstance(onAccepted: () -> Unit, onDeclined: () -> Unit): ChoiceFragment =
            ChoiceFragment().also {
                it.onAccepted = onAccepted
                it.onDeclined = onDeclined
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(context).apply {
                setText(R.string.choice_accept)
                setOnClickListener { onAccepted() }
            })
            addView(Button(context).apply {
                setText(R.string.choice_decline)
                setOnClickListener { onDeclined() }
            })
        }
    }
}
