/*
 * Shows a layout whose close button finishes the hosting activity. onViewCreated binds the button
 * through findCachedView, and onDestroyView empties the view cache so that lookups after
 * recreation search the new view.
 */
package app.account2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import app.ui.attrs.ElraTecIds
import app.ui.attrs.ElraTecLayouts

class CloseFragment : Fragment() {

    private fun bindCloseButton() {
        // If the layout has no view with this id, the method returns without binding anything.
        val closeButton = findCachedView(ElraTecIds.elratec_close_button) as Button? ?: return
        closeButton.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(v: View) {
        requireActivity().finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(ElraTecLayouts.elratec_fragment_close, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindCloseButton()
    }

    // Views looked up by id, kept until the view is destroyed
    val views: MutableMap<Int, View> = mutableMapOf()

    fun findCachedView(id: Int): View? {
        return views.getOrPut(id) {
            // The inner return leaves findCachedView with null before anything is stored, so a
            // missing view or id is looked up again on the next call.
            view?.findViewById<View>(id) ?: return null
        }
    }

    fun clearViews() {
        views.clear()
    }
}
