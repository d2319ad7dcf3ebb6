/*
 * Renders one league table row from a TableRanking: each nullable field becomes text, empty when
 * null, the crest is loaded from the default image URL, and the row background switches between
 * two colour resources depending on the favourite flag.
 */
package com.cysanix.rugby.premiership.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.resources.ColorResources
import com.cysanix.rugby.core.domain.TableRanking
import com.cysanix.rugby.core.domain.default
import imageloader2.loadResizedMedia
import ui.binding.TableTeamBinding

class TableTeamView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding = TableTeamBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    fun setRanking(ranking: TableRanking, isFavorite: Boolean) {
        with(binding) {
            // Position and points are zero-padded to two characters, so 5 shows as "05" while 12
            // stays "12".
            this.position.text = ranking.position?.toString()?.padStart(2, '0') ?: ""
            this.teamName.text = ranking.name ?: ""
            this.teamCrest.loadResizedMedia(ranking.imageUrls?.default())
            this.played.text = ranking.played?.toString() ?: ""
            this.won.text = ranking.won?.toString() ?: ""
            this.drawn.text = ranking.drawn?.toString() ?: ""
            this.lost.text = ranking.lost?.toString() ?: ""
            this.points.text = ranking.points?.toString()?.padStart(2, '0') ?: ""

            val colorResId = if (isFavorite) {
                ColorResources.favouriteRowBackground
            } else {
                ColorResources.rowBackground
            }

            // Set on every call, so a row bound again with a non-favourite team loses the
            // favourite colour.
            this.background.setBackgroundResource(colorResId)
        }
    }
}
