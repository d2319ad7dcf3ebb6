/*
 * The fragment builds a BridgePollViewModel on BridgeRegistry's shared repository and dispatchers,
 * asks it to load the poll, and draws its ViewState with PollSheet. Option taps and the single
 * button go back to the view model. One-off events (dismiss, vote failure) are collected only
 * while the fragment is started. actionLabel picks the button text from the same PollState the
 * view model acts on, so the text matches what the press does.
 */
package poll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.bridge.repository.PollBlockRepository
import app.bridge2.BridgeRegistry
import app.poll.BridgeTheme
import app.poll.paletteColor
import app.poll.BridgeThemeProvider
import app.poll.PollState
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel
import com.cysanix.rugby.premiership.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import theme.BridgeThemeScope

/**
 * A bottom sheet that shows one poll (its id in the arguments under POLL_ID_KEY) and lets the
 * user pick an option and vote, then see the results or share them. Subclasses choose the theme.
 */
abstract class PollBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * viewModels keeps one instance across configuration changes, so the initializer runs only
     * when no kept instance exists.
     */
    private val viewModel: BridgePollViewModel by viewModels {
        viewModelFactory {
            initializer {
                val dataSource = BridgeRegistry.repository
                val dispatchers = BridgeRegistry.coroutineDispatchers
                // The same dataSource and dispatchers go both straight in and into
                // PollBlockRepository, so both read one repository.
                BridgePollViewModel(dispatchers, dataSource, PollBlockRepository(dataSource, dispatchers))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A first creation always loads. After recreation it reloads only if the kept view model
        // has no poll, as when a restored fragment gets a fresh view model. A missing argument or
        // POLL_ID_KEY throws here.
        if (savedInstanceState == null || viewModel.state.value.poll == null) {
            viewModel.loadPoll(requireNotNull(requireArguments().getString(POLL_ID_KEY)))
        }
        // lifecycleScope is the fragment's, since no view exists yet in onCreate. Collection stops
        // below STARTED, so dismiss() and the toast never run in the background.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        BridgePollViewModel.Event2.Dismiss -> dismiss()
                        BridgePollViewModel.Event2.Error ->
                            Toast.makeText(requireContext(), R.string.bridge_poll_vote_failed, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                SetupBridgeTheme {
                    val state by viewModel.state.collectAsState()
                    // The share text is built by a lambda so the view model can supply the label
                    // while the fragment keeps the string resource.
                    PollSheet(
                        state = state,
                        onOptionClick = viewModel::onOptionClick,
                        onAction = { viewModel.onShareClick { label -> getString(R.string.bridge_poll_share_text, label) } },
                    )
                }
            }
        }

    /** Draws [content] in the bridge theme; the library's own theme unless overridden. */
    @Composable
    open fun SetupBridgeTheme(content: @Composable BridgeThemeScope.() -> Unit) {
        BridgeThemeProvider.provide(content = content)
    }

    companion object {
        const val POLL_ID_KEY = "POLL_ID_KEY"
    }
}

@Composable
private fun PollSheet(
    state: BridgePollViewModel.ViewState,
    onOptionClick: (ContentBlock.PollBlock.PollOption) -> Unit,
    onAction: () -> Unit,
) {
    val colors = BridgeTheme.colors
    val typography = BridgeTheme.typography
    val poll = state.poll
    Column(
        Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Until the poll loads only a spinner shows, and return@Column skips everything below.
        if (poll == null) {
            CircularProgressIndicator()
            return@Column
        }
        // The title falls back to the label. The label shows as a subtitle only when there is a
        // title, so it never appears twice: with a null title and label "Best try", only "Best
        // try" shows, as the title.
        Text(poll.title ?: poll.label.orEmpty(), Modifier.fillMaxWidth(), style = typography.title, color = paletteColor(colors.textColor))
        poll.label?.takeIf { poll.title != null }?.let { label ->
            Text(label, Modifier.fillMaxWidth(), style = typography.summary, color = paletteColor(colors.textColor))
        }
        val showResults = state.pollState.showsResults()
        // Options with null votes count as zero.
        val totalVotes = poll.options.orEmpty().sumOf { it.votes ?: 0 }
        poll.options.orEmpty().forEach { option ->
            val selected = state.selectedOption?.id == option.id
            Row(
                Modifier.fillMaxWidth()
                    .border(1.dp, if (selected) paletteColor(colors.primaryColor) else paletteColor(colors.keylineColor))
                    .selectable(selected = selected, enabled = state.canVote) { onOptionClick(option) }
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick is null so the row's selectable takes the tap and the whole row is the
                // touch target.
                RadioButton(selected = selected, onClick = null, enabled = state.canVote)
                Text(option.text.orEmpty(), Modifier.weight(1f).padding(horizontal = 8.dp), style = typography.body, color = paletteColor(colors.textColor))
                if (showResults) {
                    // Integer division truncates: three options with one vote each show 33%
                    // apiece, totalling 99. A zero total shows 0% instead of dividing by zero.
                    val percent = if (totalVotes == 0) 0 else (option.votes ?: 0) * 100 / totalVotes
                    Text(stringResource(R.string.bridge_poll_percent, percent), style = typography.label, color = paletteColor(colors.textColor))
                }
            }
        }
        val message = state.selectedOption?.postVoteMessage
        // The post-vote message shows only in the two SUCCESS states.
        if (message != null && (state.pollState == PollState.SUCCESS_SHOW_RESULTS || state.pollState == PollState.SUCCESS_HIDE_RESULTS)) {
            Text(message, Modifier.fillMaxWidth(), style = typography.body, color = paletteColor(colors.textColor))
        }
        // In states that allow voting the button needs a picked option; in every other state it is
        // always enabled.
        Button(
            onClick = onAction,
            enabled = !state.pollState.allowsVoting() || state.selectedOption != null,
            colors = ButtonDefaults.buttonColors(backgroundColor = paletteColor(colors.buttonColor), contentColor = paletteColor(colors.buttonTextColor)),
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(actionLabel(state.pollState, poll.showShareButton)), style = typography.button)
        }
    }
}

/** What the sheet's button does in each state, as BridgePollViewModel.onShareClick acts on it. */
private fun actionLabel(pollState: PollState, canShare: Boolean): Int = when (pollState) {
    PollState.OPEN_SHOW_RESULTS_NOT_VOTED, PollState.OPEN_HIDE_RESULTS_NOT_VOTED -> R.string.bridge_poll_vote
    PollState.SUCCESS_SHOW_RESULTS -> R.string.bridge_poll_see_results
    PollState.SUCCESS_HIDE_RESULTS -> R.string.bridge_poll_continue
    // With showShareButton false these states offer close instead of share. Any state not listed
    // above also gets close.
    PollState.OPEN_SHOW_RESULTS_HAS_VOTED, PollState.OPEN_HIDE_RESULTS_HAS_VOTED,
    PollState.CLOSED_SHOW_RESULTS_HAS_VOTED, PollState.CLOSED_SHOW_RESULTS_NOT_VOTED ->
        if (canShare) R.string.bridge_poll_share else R.string.bridge_poll_close
    else -> R.string.bridge_poll_close
}
