/*
 * Shows a prediction question with up to three answer options, a live countdown until the question
 * closes and, once it has closed, the user's pick or result. refreshView draws everything from the
 * inherited question and answer and from the local selectedOptionId, and is called again after
 * every change to them. A tap on an option sets the pick at once, posts it through predictorRepo,
 * and on success stores the returned answer and tracks it. On failure it falls back to the stored
 * answer. The countdown subscription is kept in countdownDisposable, so it can stop itself once
 * the time runs out.
 */
package app.account2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.analytics2.PredictionAnswerEvent
import app.analytics2.QuestionEvent
import app.events.viewBinding
import app.predictor.model.Answer
import app.predictor.question.Question
import app.predictor.question.QuestionOption
import app.tracking.Tracking
import app.ui.attrs.ElraTecColors
import app.ui.attrs.ElraTecConfig
import app.ui.attrs.ElraTecIds
import app.ui.attrs.ElraTecStrings
import app.util.formatDate
import com.google.android.material.snackbar.Snackbar
import com.cysanix.elvinix.databinding.FragmentElratec1x2PredictorBinding
import com.cysanix.elvinix.ui.common.ElraTecOptionView
import com.cysanix.fs.predictor.data.PredictorRepository
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

internal class ElraTecPredictorFragment : BasePredictorFragment() {

    private var binding: FragmentElratec1x2PredictorBinding by viewBinding(FragmentElratec1x2PredictorBinding::bind)

    /**
     * Options are ordered by uiIndex and matched to the three option views by position. Options
     * beyond the third get no view.
     */
    private fun refreshView() {
        question?.options?.sortedBy { it.uiIndex }?.also { options ->
            val elratecOptions = listOf(
                binding.elratecOption1,
                binding.elratecOption2,
                binding.elratecOption3
            )

            val elratecOptionStatuses = options.map { getOptionStatus(it.id) }
            // A view with no matching option gets a null option and BLANK status, and its callback
            // does nothing because getOrNull returns null.
            elratecOptions.forEachIndexed { index, elratecOption: ElraTecOptionView ->
                elratecOption.option = options.getOrNull(index)
                elratecOption.callback = {
                    options.getOrNull(index)?.id?.also { selectAnswer(it) }
                }
                elratecOption.status =
                    elratecOptionStatuses.getOrElse(index) { ElraTecOptionView.Status.BLANK }
                elratecOption.active = question?.active ?: false
            }
        }

        // Without a validToDate, neither the countdown nor the closed text is shown.
        question?.validToDate?.also { validToDate ->
            if (validToDate.after(Date())) {
                // The tick value is ignored; the remaining time is recomputed from the clock on
                // each call. For example, 90061000 ms remaining shows 1 day, 1 hour, 1 minute and
                // 1 second, because each unit after days is taken modulo the next larger one.
                val updateCountdown: (Long) -> Unit = { _ ->
                    val millisUntilFinished = validToDate.time - System.currentTimeMillis()

                    view?.findViewById<TextView>(ElraTecIds.countdownText)
                        ?.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                ElraTecColors.predictorCountdown
                            )
                        )
                    view?.findViewById<TextView>(ElraTecIds.countdownText)?.text =
                        getString(
                            ElraTecStrings.predictorCountdown,
                            TimeUnit.MILLISECONDS.toDays(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % TimeUnit.DAYS.toHours(
                                1
                            ),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(
                                1
                            ),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(
                                1
                            )
                        )
                    if (millisUntilFinished < 0) {
                        // Once the deadline passes, the ticker stops and the text switches to the
                        // closed state.
                        countdownDisposable?.dispose()
                        showClosedState()
                    }
                }

                // Draws the countdown at once instead of waiting one second for the first interval
                // tick.
                updateCountdown(0)

                val countdownSubscription =
                    Observable.interval(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ updateCountdown(it) }) { timber.log.Timber.e(it) }

                // The subscription is added to the inherited disposables. Any previous countdown
                // is disposed, and the new one is kept so that the tick callback can stop it.
                disposables.add(countdownSubscription)
                countdownDisposable?.dispose()
                countdownDisposable = countdownSubscription

                view?.findViewById<TextView>(ElraTecIds.countdownText)?.postDelayed({
                }, 1000)
            } else {
                // the question is closed: show the result, or the closed state when there is none
                if (question?.correctAnswer.isNullOrEmpty()) {
                    showClosedState()
                } else if (selectedOptionId.isNullOrEmpty()) {
                    // The question has a result but the user made no pick.
                    view?.findViewById<TextView>(ElraTecIds.countdownText)?.text =
                        getString(ElraTecStrings.predictorNotAnswered)
                } else {
                    // The pick is shown as the home or away side name when its id matches that
                    // side. Any other option id is shown as a draw.
                    val teamName: String? =
                        if (selectedOptionId == question?.homeSide?.id) {
                            question?.homeSide?.name
                        } else if (selectedOptionId == question?.awaySide?.id) {
                            question?.awaySide?.name
                        } else {
                            getString(ElraTecStrings.predictorDraw)
                        }
                    view?.findViewById<TextView>(ElraTecIds.countdownText)?.text =
                        getString(ElraTecStrings.predictorYourPick, teamName)
                }
            }
        }
    }

    private var selectedOptionId: String? = null
    private var countdownDisposable: Disposable? = null
    @Inject
    lateinit var predictorRepo: PredictorRepository

    /**
     * Ranks the status for one option. If the correct answer is "b" and the pick is "a", then "a"
     * is INCORRECT, "b" is ANSWER and any other option is BLANK. With no correct answer yet, the
     * picked option is SELECTED.
     */
    private fun getOptionStatus(optionId: String): ElraTecOptionView.Status {
        val optionStatus: ElraTecOptionView.Status = if (question?.correctAnswer == optionId) {
            if (selectedOptionId == optionId) {
                ElraTecOptionView.Status.CORRECT
            } else {
                ElraTecOptionView.Status.ANSWER
            }
        } else if (selectedOptionId == optionId &&
            question?.correctAnswer !== null &&
            question?.correctAnswer != optionId
        ) {
            ElraTecOptionView.Status.INCORRECT
        } else if (selectedOptionId == optionId) {
            ElraTecOptionView.Status.SELECTED
        } else {
            ElraTecOptionView.Status.BLANK
        }
        return optionStatus
    }

    private fun selectAnswer(optionId: String) {
        // A missing validToDate counts as inactive, so taps on a closed or undated question change
        // nothing.
        val isQuestionActive = (question?.validToDate?.after(Date()) ?: false)

        if (isQuestionActive) {
            // The pick is shown before the post completes. onAnswerPostFailed restores the stored
            // answer if the post fails.
            selectedOptionId = optionId
            refreshView()

            // The question and pick are captured here, so the success callback reports the
            // question that was answered.
            selectedOptionId?.let { answerId ->
                question?.also { currentQuestion ->
                    val answerSubscription = predictorRepo.postAnswer(currentQuestion.id, answerId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            onAnswerPosted(
                                currentQuestion,
                                this,
                                it
                            )
                        }, { onAnswerPostFailed(this, it) })

                    disposables.add(answerSubscription)
                }
            }
        }
    }

    private fun showClosedState() {
        view?.findViewById<TextView>(ElraTecIds.countdownText)
            ?.setTextColor(ContextCompat.getColor(requireContext(), ElraTecColors.predictorClosed))
        view?.findViewById<TextView>(ElraTecIds.countdownText)?.text =
            getString(ElraTecStrings.predictorClosed)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills predictorRepo, which must happen before any answer is posted.
        ElraTecConfig.component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflated binding is stored through the viewBinding delegate, so refreshView can
        // reach the option views.
        binding = FragmentElratec1x2PredictorBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts from the stored answer, so a recreated view shows the saved pick.
        selectedOptionId = answer?.answerId
        refreshView()
    }

    /**
     * Reverts the pick shown on screen to the last stored answer and redraws. A snackbar appears
     * only while the view still exists.
     */
    private fun onAnswerPostFailed(elratecQuestionFragment: ElraTecPredictorFragment, it: Throwable) {
        timber.log.Timber.e(it, "Error posting elratec answer")
        elratecQuestionFragment.view?.let { rootView ->
            Snackbar.make(rootView, ElraTecStrings.errorPostingAnswer, Snackbar.LENGTH_LONG).show()
        }
        elratecQuestionFragment.selectedOptionId = elratecQuestionFragment.answer?.answerId
        elratecQuestionFragment.refreshView()
    }

    private fun onAnswerPosted(
        lastQuestion: Question,
        elratecPredictorFragment: ElraTecPredictorFragment,
        answer: Answer
    ) {

        // The event describes the answered question with its dates in a fixed UTC-style pattern.
        // Finding the label with first throws if no option id equals the returned answerId.
        val eventBus = Tracking.instance.eventBus
        // The label comes from the answer returned by the post.
        val QuestionPredictionAnswerEvent = PredictionAnswerEvent(
            lastQuestion.type.toString(),
            lastQuestion.id,
            formatDate(lastQuestion.validFromDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
            formatDate(lastQuestion.validToDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
            lastQuestion.sourceId,
            lastQuestion.homeSide?.id,
            lastQuestion.homeSide?.name,
            lastQuestion.awaySide?.id,
            lastQuestion.awaySide?.name,
            lastQuestion.options.first { x: QuestionOption -> x.id == answer.answerId }.label
        )
        eventBus.post(QuestionEvent(QuestionPredictionAnswerEvent))

        // Stores the returned answer, so that a later failed post falls back to this one.
        elratecPredictorFragment.answer = answer
        elratecPredictorFragment.reportAnswer(answer)
        elratecPredictorFragment.refreshHost()
    }
}
