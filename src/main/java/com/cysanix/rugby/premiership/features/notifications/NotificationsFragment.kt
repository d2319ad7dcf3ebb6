/*
 * Shows a list of notification alert toggles and passes each change back to
 * NotificationsViewModel. Once the view exists, the fragment builds the adapter, attaches it to
 * the list and feeds it every non-null view state the view model publishes. Each toggle sends its
 * tag name and checked flag to the view model. The settings menu item posts an OpenMenuEvent on
 * the injected navigation bus, so the navigator must be injected before any menu item can be
 * selected.
 */
package com.cysanix.rugby.premiership.features.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ui.binding.ScoreListBinding
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper
import app.di.NavigationEventBus
import app.di.OpenMenuEvent
import app.di.TextResToolbarUpdate
import app.di.ToolbarUpdate
import javax.inject.Inject
import app.notification.tags.InjectableFragment
import app.notification.tags.NotificationsAdapter
import app.resources.ColorIds
import app.resources.StringIds
import app.resources.ViewIdResources
import tracking.createScreenTrackingHelper
import app.util.observeNonNull

class NotificationsFragment : InjectableFragment<ScoreListBinding>() {

    companion object {

        fun create(): NotificationsFragment {
            return NotificationsFragment()
        }
    }

    /**
     * Field-injected, so it is unset until injection has run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigator: NavigationEventBus

    private val viewModel by viewModels<NotificationsViewModel>()

    /**
     * Built at construction time from this fragment and the fixed screen name used for tracking.
     */
    private val trackingHelper: ScreenTrackingHelper =
        createScreenTrackingHelper(this, TrackingEvent.Screen.Data("Notification Centre"))

    override fun getToolbarConfig(): ToolbarUpdate =
        TextResToolbarUpdate(ColorIds.notificationsTitle)

    override fun inflateBinding(inflater: LayoutInflater) = ScoreListBinding.inflate(inflater)

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(StringIds.notificationsMenu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // Only the settings item is handled here. Every item, settings included, still goes on
            // to the superclass, and its result is returned, so posting the event does not by
            // itself mark the item as consumed.
            item.itemId == ViewIdResources.settingsItem -> {
                navigator.postEvent(OpenMenuEvent.INSTANCE)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // The options menu is only shown while this screen is resumed
    override fun onPause() {
        super.onPause()
        setHasOptionsMenu(false)
    }

    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // The callback only forwards the change. The adapter's list is replaced from the view
        // state alone, never from this callback.
        val adapter = NotificationsAdapter { item, checked ->
            viewModel.updateTag(item.tagName, checked)
        }
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(requireContext())

        observeViewState(adapter)
    }

    private fun observeViewState(adapter: NotificationsAdapter) {
        // Observing with the view lifecycle drops the observer when the view is destroyed, so a
        // recreated view gets a fresh observer and adapter.
        viewModel.viewState.observeNonNull(viewLifecycleOwner) {
            adapter.submitList(it.items)
        }
    }
}
