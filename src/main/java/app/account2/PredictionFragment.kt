/*
 * Shows a three-part score prediction (home score, away score, match outcome) for one fixture and
 * lets the user submit or edit it before a deadline. onCreate splits the parcelled MultiQuestion
 * into three SingleQuestions, and onViewCreated seeds the three local answer ids from the saved
 * user answers before choosing among the answered, edit and unanswered screens. A submit maps the
 * two picker values to option ids, derives the outcome, and posts all three answers in parallel
 * through PredictorRepository. Success reports and tracks each answer. Failure restores the saved
 * ids and redraws. A once-per-second countdown writes the time left into the status text until the
 * deadline passes.
 */
package app.account2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.analytics2.PredictionAnswerEvent
import app.analytics2.QuestionEvent
import app.predictor.model.Answer
import app.tracking.Tracking
import app.ui.attrs.ElraTecColors
import app.ui.attrs.ElraTecConfig
import app.ui.attrs.ElraTecDrawables
import app.ui.attrs.ElraTecIds
import app.ui.attrs.ElraTecLayouts
import app.ui.attrs.ElraTecStrings
import app.ui.attrs.setPickerTextColor
import app.util.formatDate
import com.google.android.material.snackbar.Snackbar
import com.cysanix.fs.predictor.data.PredictorRepository
import com.cysanix.fs.predictor.domain.question.MultiQuestion
import app.predictor.question.Question
import com.cysanix.fs.predictor.domain.question.SingleQuestion
import imageloader2.ImageModel
import imageloader2.load
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PredictionFragment: BasePredictorFragment() {
    companion object Factory {
        /**
         * Stores the question under the "question" key as a Parcelable, so the Question must
         * implement Parcelable.
         */
        fun newInstance(question: Question): PredictionFragment {
            return PredictionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("question", question)
                }
            }
        }
    }

    /**
     * Together with maxScore this is the 0–9 range of both score pickers, applied in setupPickers.
     */
    private var minScore = 0
    private val maxScore = 9


    @Inject lateinit var predictorRepo: PredictorRepository

    private var homeQuestion: SingleQuestion? = null
    private var awayQuestion: SingleQuestion? = null
    private var outcomeQuestion: SingleQuestion? = null

    /**
     * These hold the user's current selection as option ids. Null means no selection. They are
     * seeded from userAnswer, overwritten by saveAnswers, and reset from userAnswer by
     * onSubmitError.
     */
    private var homeAnswerId: String? = null
    private var awayAnswerId: String? = null
    private var outcomeAnswerId: String? = null

    /**
     * Lifecycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ElraTecConfig.component().inject(this)

        // Retrieve the questions
        homeQuestion = (question as MultiQuestion).getQuestion(0)
        // Indices are positional: 0 is the home score, 1 is the away score and 2 is the outcome.
        // The cast requires the question to be a MultiQuestion.
        awayQuestion = (question as MultiQuestion).getQuestion(1)
        outcomeQuestion = (question as MultiQuestion).getQuestion(2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
        = inflater.inflate(ElraTecLayouts.fragment_elratec_prediction, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restore saved user answers
        homeAnswerId = homeQuestion?.userAnswer?.answerId
        // These must be set before refreshUi runs, because hasSavedAnswers reads them to choose
        // between the edit and unanswered states.
        awayAnswerId = awayQuestion?.userAnswer?.answerId
        outcomeAnswerId = outcomeQuestion?.userAnswer?.answerId

        // Kick off first time setup
        loadCrests()
        // Pickers get their 0–9 range before refreshUi. NumberPicker keeps a value inside
        // min..max, so showEditState's values depend on this range being in place first.
        setupPickers()
        bindClickListeners()
        refreshUi()
    }


    /**
     * UI
     */

    private fun refreshUi() {
        // Branch order matters: once all three correct answers are known, the answered state wins,
        // even if saved predictions also exist.
        when {
            hasAllAnswers() -> showAnsweredState()
            hasSavedAnswers() -> showEditState()
            else -> showUnansweredState()
        }
    }

    /**
     * Shows the settled result. Each picker's min and max are set to the correct score, so it
     * shows only that number. For example, a correct home label of "2" locks the home picker at 2,
     * and its colour reflects whether the user's answer was correct.
     */
    private fun showAnsweredState() {
        // Center the header in the parent.
        view!!.findViewById<LinearLayout>(ElraTecIds.elratec_header_layout)
            .layoutParams.apply { this as RelativeLayout.LayoutParams
            addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        }

        // Show a tick next to the correct team.
        val correctAnswer = outcomeQuestion?.correctAnswer
        // Nothing is ticked unless the correct answer equals one side's id, for example when it is
        // "DRAW".
        when(correctAnswer) {
            outcomeQuestion?.homeSide?.id -> view!!.findViewById<ImageView>(ElraTecIds.elratec_home_tick).setImageResource(ElraTecDrawables.ic_elratec_tick)
            outcomeQuestion?.awaySide?.id -> view!!.findViewById<ImageView>(ElraTecIds.elratec_away_tick).setImageResource(ElraTecDrawables.ic_elratec_tick)
        }

        // Remove Submit and Edit header button
        view!!.findViewById<Button>(ElraTecIds.elratec_submit_button).setVisibility(View.GONE)
        view!!.findViewById<ImageButton>(ElraTecIds.elratec_edit_button).setVisibility(View.GONE)

        // Calculate count correct
        val correctHomeAnswer = homeQuestion?.options
            ?.first { it.id == homeQuestion?.correctAnswer }?.label?.toInt() ?: 0
        val correctAwayAnswer = awayQuestion?.options
            ?.first { it.id == awayQuestion?.correctAnswer }?.label?.toInt() ?: 0

        // Show correct or incorrect state, setup text
        view!!.findViewById<NumberPicker>(ElraTecIds.elratec_score_picker_home).apply {
            minValue = correctHomeAnswer
            maxValue = correctHomeAnswer
        }.also {
            setPickerTextColor(it, homeQuestion?.isAnswerCorrect)
        }

        view!!.findViewById<NumberPicker>(ElraTecIds.elratec_score_picker_away).apply {
            minValue = correctAwayAnswer
            maxValue = correctAwayAnswer
        }.also {
            setPickerTextColor(it, awayQuestion?.isAnswerCorrect)
        }

        // Changes in the states where the user hasn't entered predictions
        if (!hasSavedAnswers()) {
            view!!.findViewById<TextView>(ElraTecIds.elratec_status_text)
                .setText(getString(ElraTecStrings.elratec_no_prediction))

        } else {
            // The user's prediction is read back from the option labels. For example, the ids for
            // labels "2" and "1" with countCorrectAnswers() of 3 produce "You predicted 2-1 -
            // 3pts".
            val userCorrectHomeAnswer = homeQuestion?.options
                ?.first { it.id == homeAnswerId }?.label?.toInt() ?: 0
            val userCorrectAwayAnswer = awayQuestion?.options
                ?.first { it.id == awayAnswerId }?.label?.toInt() ?: 0

            view!!.findViewById<TextView>(ElraTecIds.elratec_status_text)
                .setText(String.format("You predicted %s-%s - %spts",
                    userCorrectHomeAnswer, userCorrectAwayAnswer, (question as MultiQuestion).countCorrectAnswers()))
        }
    }

    private fun showEditState() {
        // Center the header in the parent.
        view!!.findViewById<LinearLayout>(ElraTecIds.elratec_header_layout)
                .layoutParams.apply { this as RelativeLayout.LayoutParams
            addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        }

        // Remove Submit header button
        view!!.findViewById<Button>(ElraTecIds.elratec_submit_button).setVisibility(View.GONE)

        // Show Edit header button
        view!!.findViewById<ImageButton>(ElraTecIds.elratec_edit_button).setVisibility(View.VISIBLE)

        // Load existing scores
        view!!.findViewById<NumberPicker>(ElraTecIds.elratec_score_picker_home).apply {
            // Converts the saved option id back to its numeric label, so an option labelled "3"
            // puts the picker on 3.
            value = homeQuestion?.options
                ?.first { it.id == homeAnswerId }?.label?.toInt() ?: 0
        }

        view!!.findViewById<NumberPicker>(ElraTecIds.elratec_score_picker_away).apply {
            value = awayQuestion?.options
                ?.first { it.id == awayAnswerId }?.label?.toInt() ?: 0
        }

        // Start counting down to the deadline
        startCountdown()
    }

    private fun showUnansweredState() {
        // Hide the Edit button in the event that the user is submitting new values
        view!!.findViewById<ImageButton>(ElraTecIds.elratec_edit_button).setVisibility(View.GONE)

        // Show Submit header button
        view!!.findViewById<Button>(ElraTecIds.elratec_submit_button).setVisibility(View.VISIBLE)

        // Align the header to the left of the parent.
        view!!.findViewById<LinearLayout>(ElraTecIds.elratec_header_layout)
            .layoutParams.apply { this as RelativeLayout.LayoutParams
                addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE)
            }

        // Start counting down to the deadline
        startCountdown()
    }

    private fun bindClickListeners() {
        // Bind click listeners to both the submit button and the edit button
        view!!.findViewById<Button>(ElraTecIds.elratec_submit_button)
            .setOnClickListener { onSubmitClicked(it) }

        view!!.findViewById<ImageButton>(ElraTecIds.elratec_edit_button)
                .setOnClickListener { onImageButtonClicked(it) }

    }

    /**
     * Ranges are set on both pickers before the listeners are attached.
     */
    private fun setupPickers() {
        // Setup out score pickers starting at 0
        view!!.findViewById<NumberPicker>(ElraTecIds.elratec_score_picker_home).apply {
            minValue = minScore
            maxValue = maxScore
        }

        view!!.findViewById<NumberPicker>(ElraTecIds.elratec_score_picker_away).apply {
            minValue = minScore
            maxValue = maxScore
        }

        // Notify the parent of the selected scores on change
        view!!.findViewById<NumberPicker>(ElraTecIds.elratec_score_picker_home)
            .setOnValueChangedListener {
                // Each listener reports the new value together with the other picker's current
                // value, so the parent always receives a full home/away pair. Nothing is sent if
                // the parent fragment is not a SizeChangeListener.
                _, _, newVal ->
                (parentFragment as? SizeChangeListener)
                        ?.onScoreChanged(newVal, view!!.findViewById<NumberPicker>(ElraTecIds.elratec_score_picker_away).value)
            }

        view!!.findViewById<NumberPicker>(ElraTecIds.elratec_score_picker_away)
            .setOnValueChangedListener { _, _, newVal ->
                (parentFragment as? SizeChangeListener)
                        ?.onScoreChanged(view!!.findViewById<NumberPicker>(ElraTecIds.elratec_score_picker_home).value, newVal)
            }
    }

    private fun loadCrests() {
        // The crest address comes from formatting the configured template with the side id. The
        // placeholder drawable is shown while loading.
        view!!.findViewById<ImageView>(ElraTecIds.elratec_full_time_home_crest).load(
                String.format(ElraTecConfig
                    .config().crestIdTemplate(), outcomeQuestion?.homeSide?.id),
                placeholder = ImageModel.ImagePlaceholder.ResourceImage(ElraTecDrawables.ic_crest_placeholder))

        view!!.findViewById<ImageView>(ElraTecIds.elratec_full_time_away_crest).load(
                String.format(ElraTecConfig.config().crestIdTemplate(), outcomeQuestion?.awaySide?.id),
                placeholder = ImageModel.ImagePlaceholder.ResourceImage(ElraTecDrawables.ic_crest_placeholder))
    }


    /**
     * Storing Data
     */

    private fun saveAnswers(homeScore: Int, awayScore: Int) {
        // Only accept predictions before the deadline
        if (outcomeQuestion?.validToDate?.after(Date()) != true) {
            // Returns silently when there is no deadline or it has already passed, so nothing is
            // posted or changed.
            return
        }

        // Convert the score numbers into a result string
        homeAnswerId = homeQuestion?.options
                ?.first { it.label == homeScore.toString() }?.id

        // A score maps to the option whose label is its decimal string. For example, 3 matches the
        // option labelled "3".
        awayAnswerId = awayQuestion?.options
                ?.first { it.label == awayScore.toString() }?.id

        // The outcome is derived from the two scores. For example, 2–1 picks the home side's id,
        // 1–2 the away side's, and 1–1 the literal "DRAW".
        outcomeAnswerId = when {
            homeScore > awayScore -> outcomeQuestion?.homeSide?.id
            awayScore > homeScore -> outcomeQuestion?.awaySide?.id
            else -> "DRAW"
        }

        if (homeAnswerId.isNullOrEmpty() || awayAnswerId.isNullOrEmpty() || outcomeAnswerId.isNullOrEmpty()) {
            // All three ids must be present before anything is posted, so the three answers are
            // submitted together or not at all.
            return
        }

        submitAnswers()
    }


    /**
     * Helpers
     */
    private fun hasChangedPrediction(): Boolean {
        // A missing saved label falls back to 99 for home and 98 for away. Both lie outside the
        // 0–9 picker range, so the comparison then always reports a change.
        val h = view!!.findViewById<NumberPicker>(ElraTecIds.elratec_score_picker_home).value == (homeQuestion?.options
                ?.first { it.id == homeAnswerId }?.label?.toInt() ?: 99)

        return !h || view!!.findViewById<NumberPicker>(ElraTecIds.elratec_score_picker_away).value != (awayQuestion?.options
                ?.first { it.id == awayAnswerId }?.label?.toInt() ?: 98)
    }

    /**
     * Helpers
     */

    private fun hasAllAnswers()
            = !homeQuestion?.correctAnswer.isNullOrEmpty()
            && !awayQuestion?.correctAnswer.isNullOrEmpty()
            && !outcomeQuestion?.correctAnswer.isNullOrEmpty()

    /**
     * Checks the local selection ids, not the server's userAnswer, so it also turns true right
     * after saveAnswers fills them in.
     */
    private fun hasSavedAnswers() = homeAnswerId != null && awayAnswerId != null && outcomeAnswerId != null


    /**
     * Countdown
     */

    private class CountdownTick(private val date: Date, private val predictionFragment: PredictionFragment)
        : (Long) -> Unit {

        /**
         * The argument is ignored. Each tick recomputes the time left from the wall clock, so a
         * late or dropped tick does not drift the display. For example, a delta of 90,061,000 ms
         * shows 1 day, 1 hour, 1 minute and 1 second, because each unit is taken modulo the next
         * larger one.
         */
        override fun invoke(p1: Long) {
            val delta = date.time - System.currentTimeMillis()

            predictionFragment.view?.findViewById<TextView>(ElraTecIds.elratec_status_text)?.apply {
                text = predictionFragment.getString(ElraTecStrings.elratec_countdown,
                        TimeUnit.MILLISECONDS.toDays(delta),
                        TimeUnit.MILLISECONDS.toHours(delta) % TimeUnit.DAYS.toHours(1),
                        TimeUnit.MILLISECONDS.toMinutes(delta) % TimeUnit.HOURS.toMinutes(1),
                        TimeUnit.MILLISECONDS.toSeconds(delta) % TimeUnit.MINUTES.toSeconds(1))
            }

            // Once the deadline passes, clearing the fragment's disposables stops the interval
            // (along with anything else held there), and the status text switches to the closed
            // colour and message.
            if (delta < 0) {
                predictionFragment.disposables.clear()

                predictionFragment.view?.findViewById<TextView>(ElraTecIds.elratec_status_text)?.apply {
                    setTextColor(ContextCompat.getColor(predictionFragment.requireContext(), ElraTecColors.elratec_closed_text))
                }

                predictionFragment.view?.findViewById<TextView>(ElraTecIds.elratec_status_text)?.apply {
                    text = predictionFragment.getString(ElraTecStrings.elratec_predictions_closed)
                }
            }
        }
    }

    private fun onDelayedTick() {

    }

    private fun startCountdown() {
        // The countdown starts only when a deadline exists and is still in the future. Otherwise
        // the status text is left as it is.
        outcomeQuestion?.validToDate?.let {
            if (it.after(Date())) {
                CountdownTick(it, this).apply {
                    // The immediate call fills in the text at once instead of waiting for the
                    // first one-second tick.
                    invoke(0)

                    // The interval fires on a background scheduler but is observed on the main
                    // thread, because invoke touches views. It is added to disposables, so
                    // clearing them stops it.
                    disposables.addAll(Observable.interval(1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ invoke(it) }, { timber.log.Timber.e(it) }))

                    view?.findViewById<TextView>(ElraTecIds.elratec_status_text)
                        ?.postDelayed({ onDelayedTick() }, 1000)
                }
            }
        }
    }

    /**
     * Action
     */

    private fun submitAnswers() {
        // Each post is built only when both its question and its chosen id are non-null. It runs
        // on the io scheduler and posts the answer id against that question's id.
        val homePredict = homeQuestion?.run {
            homeAnswerId?.run {
                predictorRepo.postAnswer(id, this)
                        .subscribeOn(Schedulers.io())
            }
        }

        val awayPredict = awayQuestion?.run {
            awayAnswerId?.run {
                predictorRepo.postAnswer(id, this)
                        .subscribeOn(Schedulers.io())
            }
        }

        val outcomePredict = outcomeQuestion?.run {
            outcomeAnswerId?.run {
                predictorRepo.postAnswer(id, this)
                        .subscribeOn(Schedulers.io())
            }
        }

        // Zip the calls and create the launches
        disposables.add(Single.zip(homePredict, awayPredict, outcomePredict) {
            // zip waits for all three posts and emits them in home, away, outcome order, which
            // onSubmitSuccess indexes as 0, 1 and 2. Any single failure goes to onSubmitError
            // instead.
            h, a, o -> buildResponses(h, a, o)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({onSubmitSuccess(it)}, {onSubmitError(it)}))
    }

    private fun buildResponses(h: Answer, a: Answer, o: Answer) = listOf(h, a, o)

    /**
     * Non-null assertions are used here because a submit only starts after all three questions
     * produced answer ids.
     */
    private fun onSubmitSuccess(list: List<Answer>) {
        // Analytics
        trackAnswer(homeQuestion!!, homeAnswerId)
        trackAnswer(awayQuestion!!, awayAnswerId)
        trackAnswer(outcomeQuestion!!, outcomeAnswerId)

        // Model updates
        reportAnswer(list[0])
        reportAnswer(list[1])
        reportAnswer(list[2])

        // Convenience for embedding host
        refreshHost()
    }

    private fun onSubmitError(e: Throwable) {
        timber.log.Timber.e(e, "Error posting elratec answer")

        // Display the error
        view?.let {
            Snackbar.make(it, ElraTecStrings.elratec_answer_error, Snackbar.LENGTH_LONG)
                    .show()
        }

        // Restore the previously saved result in case nothing was saved server side
        homeAnswerId = homeQuestion?.userAnswer?.answerId
        awayAnswerId = awayQuestion?.userAnswer?.answerId
        outcomeAnswerId = outcomeQuestion?.userAnswer?.answerId

        // Show the state in the update model
        refreshUi()
    }

    /**
     * Submits whatever the pickers currently show, and the deadline check in saveAnswers decides
     * whether it is posted.
     */
    private fun onSubmitClicked(button: View) {
        // Grab the value and select save
        saveAnswers(view!!.findViewById<NumberPicker>(ElraTecIds.elratec_score_picker_home).value,
                view!!.findViewById<NumberPicker>(ElraTecIds.elratec_score_picker_away).value)
    }

    private fun onImageButtonClicked(button: View) {
        // Posts only when a picker differs from the saved prediction. An unchanged prediction just
        // calls refreshHost without posting.
        if (hasChangedPrediction()) {
            // Grab the value and select save
            saveAnswers(view!!.findViewById<NumberPicker>(ElraTecIds.elratec_score_picker_home).value,
                    view!!.findViewById<NumberPicker>(ElraTecIds.elratec_score_picker_away).value)
        } else {
            // Convenience for embedding host
            refreshHost()
        }
    }

    /**
     * Analytics
     */

    private fun trackAnswer(question: SingleQuestion, answerId: String?) {
        // Both dates use a pattern with a literal 'Z' suffix. The last field is the label of the
        // chosen option, for example "3" for a score or a side id or "DRAW" for the outcome.
        Tracking.getInstance().post(QuestionEvent(PredictionAnswerEvent(
                question.type.toString(),
                question.id,
                formatDate(question.validFromDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                formatDate(question.validToDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                question.sourceId,
                question.homeSide?.id,
                question.homeSide?.name,
                question.awaySide?.id,
                question.awaySide?.name,
                question.options.first { it.id == answerId }.label)))
    }
}
