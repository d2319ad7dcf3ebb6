package tickets

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import app.flow.R
import app.host.DialogHost

/**
 * The tickets tab: the ticketing screens in the main screen's container, with the ticketing menu
 * button in the toolbar. What the button opens is up to [onTicketMenuClick].
 */
class TicketsFragment : DialogHost() {

    internal var onTicketMenuClick: (() -> Unit)? = null

    companion object {
        fun newInstance(onTicketMenuClick: () -> Unit): TicketsFragment =
            TicketsFragment().also { it.onTicketMenuClick = onTicketMenuClick }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.tickets_tab_menu, menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.tickets_tab_menu_button) {
            onTicketMenuClick?.invoke()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
