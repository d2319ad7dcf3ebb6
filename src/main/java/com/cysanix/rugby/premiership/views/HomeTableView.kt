/*
 * A home-screen league-table preview. setTable sets the header and button text and loads a
 * competition icon from a URL built from compId. It then rebuilds the container with one
 * TableTeamView per ranking, in list order, marking the favourite team's row. Clicking the title
 * runs tableClickAction.
 */
package com.cysanix.rugby.premiership.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.resources.ColorIds
import app.util.dpToPx
import com.cysanix.rugby.core.domain.TableRanking
import imageloader2.load
import ui.binding.HeaderDetailBinding

class HomeTableView : FrameLayout {
    private val binding: HeaderDetailBinding =
        HeaderDetailBinding.inflate(LayoutInflater.from(context))

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        addView(binding.root)
    }

    private fun invokeTableClick(tableClickAction: () -> Unit, it: View) {
        tableClickAction.invoke()
    }

    fun setTable(
        compId: Int,
        teams: List<TableRanking>,
        favoriteTeamId: Int?,
        headerText: Int,
        buttonText: Int,
        tableClickAction: () -> Unit
    ) {
        binding.header.setTitle(context.getString(headerText))
        binding.title.text = context.getString(buttonText)
        // The icon URL is a format string resource filled with compId as text.
        binding.icon.load(context.getString(ColorIds.tableCompetitionLogoUrl, compId.toString()))

        // All rows share this one LayoutParams object with a 4dp top margin.
        val teamViewParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        teamViewParams.topMargin = dpToPx(4)

        // Cleared before adding, so calling setTable again replaces the rows instead of stacking
        // them.
        binding.container.removeAllViews()
        teams.forEach { team ->
            val teamView = TableTeamView(context)
            // A row is marked only when favoriteTeamId is non-null and equals that ranking's
            // teamId.
            teamView.setRanking(team, favoriteTeamId != null && team.teamId == favoriteTeamId)
            teamView.layoutParams = teamViewParams
            binding.container.addView(teamView)
        }

        binding.title.setOnClickListener {
            invokeTableClick(tableClickAction, it)
        }
    }
}
