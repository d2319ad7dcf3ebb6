/*
 * An answer option view for a question. It shows a crest image loaded from a URL built from the
 * option id, or a text label for the ids that have no crest. It also shows a status icon and an
 * answer icon chosen from status and active. Setting option, status or active triggers refresh,
 * which redraws every child view and sets the click listener again. Clicks reach callback only
 * while active is true. Child views are looked up by id on each access and exist only after init
 * inflates the layout.
 */
package com.cysanix.elvinix.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.attrs.ElraTecConfig
import app.ui.attrs.ElraTecDrawables
import app.ui.attrs.ElraTecIds
import app.ui.attrs.ElraTecLayouts
import imageloader2.ImageModel
import imageloader2.load
import app.predictor.question.QuestionOption

class ElraTecOptionView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    
    
    
        /**
         * With a null option no image is loaded, and the visibility check takes the crest branch.
         */
        var option: QuestionOption? = null
            set(value) {
                field = value
                refresh()
            }
        /**
         * Starts as BLANK, so a new view shows the empty marker until a status is set.
         */
        var status: Status = Status.BLANK
            set(value) {
                field = value
                refresh()
            }
        /**
         * Chooses between active and inactive icons for SELECTED and BLANK, and gates click
         * handling.
         */
        var active: Boolean = true
            set(value) {
                field = value
                refresh()
            }
        /**
         * Called with no arguments; the owner decides what choosing this option means.
         */
        var callback: (() -> Unit)? = null
    
        private val optionImage: ImageView
            get() = findViewById(ElraTecIds.elratec_option_crest)
    
        private val optionLabel: TextView
            get() = findViewById(ElraTecIds.elratec_option_label)
    
        private val statusIcon: ImageView
            get() = findViewById(ElraTecIds.elratec_option_status)
    
        private val answerIcon: ImageView
            get() = findViewById(ElraTecIds.elratec_option_answer)
    
        init {
            init(attrs)
        }
    
        private fun refresh() {
            // The id fills the crestUrlFormat placeholder through String.format, and a placeholder
            // drawable shows while the image loads. This also runs for DRAW and NO TRY, whose
            // image is then hidden.
            option?.id?.let { id ->
                optionImage.load(
                    String.format(ElraTecConfig.config().crestUrlFormat(), id),
                    ImageModel.ImagePlaceholder.ResourceImage(ElraTecDrawables.crest_placeholder)
                )
            }
            // These options have no crest, so their label is shown instead
            if (option?.id == "DRAW" || option?.id == "NO TRY") {
                optionLabel.text = option?.label
                optionImage.visibility = View.GONE
                optionLabel.visibility = View.VISIBLE
            } else {
                optionImage.visibility = View.VISIBLE
                optionLabel.visibility = View.GONE
            }
    
            // SELECTED and BLANK pick their icon from active. CORRECT and INCORRECT also set an
            // answer mark. ANSWER shows the correct marker on the status icon and clears the
            // answer icon.
            when (status) {
                Status.SELECTED -> {
                    if (active) {
                        statusIcon.setImageResource(ElraTecDrawables.option_selected)
                        statusIcon.visibility = View.VISIBLE
                    } else {
                        statusIcon.setImageResource(ElraTecDrawables.option_selected_inactive)
                        statusIcon.visibility = View.VISIBLE
                    }
                    answerIcon.setImageDrawable(null)
                }
                Status.CORRECT -> {
                    statusIcon.setImageResource(ElraTecDrawables.option_correct)
                    statusIcon.visibility = View.VISIBLE
                    answerIcon.setImageResource(ElraTecDrawables.answer_correct)
                }
                Status.INCORRECT -> {
                    statusIcon.setImageResource(ElraTecDrawables.option_incorrect)
                    statusIcon.visibility = View.VISIBLE
                    answerIcon.setImageResource(ElraTecDrawables.answer_incorrect)
                }
                Status.ANSWER -> {
                    statusIcon.setImageResource(ElraTecDrawables.option_correct)
                    statusIcon.visibility = View.VISIBLE
                    answerIcon.setImageDrawable(null)
                }
                Status.BLANK -> {
                    if (active) {
                        statusIcon.setImageResource(ElraTecDrawables.option_blank)
                    } else {
                        statusIcon.setImageResource(ElraTecDrawables.option_blank_inactive)
                        statusIcon.visibility = View.VISIBLE
                    }
                    answerIcon.setImageDrawable(null)
                }
            }
    
            // Set again on every refresh, replacing the earlier listener.
            setOnClickListener { v: View -> onOptionClicked(v) }
        }
    
        private fun onOptionClicked(view: View) {
            // Inactive options take the click without calling callback.
            if (active) {
                callback?.invoke()
            }
        }
    
        private fun init(attrs: AttributeSet) {
            inflate(context, ElraTecLayouts.elratec_option_view, this)
        }
    
      
    
        /**
         * Display states that refresh maps to icon combinations.
         */
        enum class Status {
            SELECTED,
            CORRECT,
            INCORRECT,
            BLANK,
            ANSWER
        }
}
