/*
 * A home-screen block listing round items. A header title and a button label sit above a vertical
 * container. Each setItems call rebuilds that container in list order, with a CompactFixtureView
 * for each fixture entry and a styled date header for each date entry. Clicking a fixture passes
 * its FixtureItem to matchClickAction, and clicking the title runs matchesButtonClickAction.
 */
package com.cysanix.rugby.premiership.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.di.RoundListItem
import app.di.formatDateRange
import app.di.formatFullDate
import app.fixtures.model.FixtureItem
import app.resources.ColorResources
import app.resources.LayoutIds
import app.util.dpToPx
import ui.binding.HeaderListBinding2

class HomeMatchesView : FrameLayout {
    /**
     * This initializer runs after the superclass constructor, so context is already set, and
     * before the constructor body adds the root.
     */
    private val binding: HeaderListBinding2 =
        HeaderListBinding2.inflate(LayoutInflater.from(context))

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        addView(binding.root)
    }

    /**
     * Only called from the FixtureItem branch, where `it` already has that subtype, so the cast
     * succeeds.
     */
    private fun invokeMatchClick(
        matchClickAction: (FixtureItem) -> Unit,
        it: RoundListItem,
        listener: View
    ) {
        matchClickAction.invoke((it as RoundListItem.FixtureItem).fixture)
    }

    private fun invokeMatchesButtonClick(matchesButtonClickAction: () -> Unit, it: View) {
        matchesButtonClickAction.invoke()
    }

    /**
     * headerText and buttonText are string resource ids. The other items are removed and rebuilt
     * on every call.
     */
    fun setItems(
        items: List<RoundListItem>,
        favoriteTeamId: Long?,
        headerText: Int,
        buttonText: Int,
        matchesButtonClickAction: () -> Unit,
        matchClickAction: (FixtureItem) -> Unit
    ) {
        binding.header.setTitle(context.getString(headerText))
        binding.title.text = context.getString(buttonText)
        // Clearing first means repeated calls replace the list instead of appending duplicates.
        binding.container.removeAllViews()

        // One LayoutParams object with a 4dp top margin is shared by every match view, so changing
        // it changes all of them.
        val matchViewParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        matchViewParams.topMargin = dpToPx(4)

        val dateTextViewParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        // Date headers get twice the match spacing (8dp) to separate the groups.
        dateTextViewParams.topMargin = dpToPx(8)

        items.forEach {
            when (it) {
                is RoundListItem.FixtureItem -> {
                    val matchView = CompactFixtureView(context)
                    val fixture = it.fixture
                    // A fixture is the favourite when either the home or the away id matches. A
                    // null favoriteTeamId marks none.
                    val isFavoriteTeamFixture = favoriteTeamId != null &&
                        (fixture.homeTeam?.id == favoriteTeamId || fixture.awayTeam?.id == favoriteTeamId)
                    matchView.bindFixture(fixture, isFavoriteTeamFixture)
                    matchView.layoutParams = matchViewParams
                    matchView.setOnClickListener { view ->
                        invokeMatchClick(matchClickAction, it, view)
                    }
                    binding.container.addView(matchView)
                }

                is RoundListItem.DateItem -> {
                    val dateTextView = TextView(context)
                    // TBC dates show a date range and others a full date. A null date gives an
                    // empty header.
                    val date = if (it.isTbc) it.date?.formatDateRange() else it.date?.formatFullDate()
                    dateTextView.text = date ?: ""
                    dateTextView.layoutParams = dateTextViewParams
                    dateTextView.setBackgroundResource(ColorResources.headerColor)
                    TextViewCompat.setTextAppearance(dateTextView, LayoutIds.dateHeaderTextAppearance)
                    dateTextView.setPadding(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(8))
                    binding.container.addView(dateTextView)
                }

                else -> {}
            }
        }



        // Set on every call, replacing the previous listener.
        binding.title.setOnClickListener {
            invokeMatchesButtonClick(matchesButtonClickAction, it)
        }
    }
}
