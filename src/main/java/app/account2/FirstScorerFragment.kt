/*
 * Shows one first-scorer prediction question and lets the user pick a scorer until the question's
 * deadline passes. onViewCreated seeds the selection from any stored answer and calls refreshUi.
 * refreshUi chooses one of three layouts (nothing picked and unresolved, resolved, picked and
 * unresolved) and writes either a live countdown or a results note. Picks come back from a picker
 * activity through onActivityResult, or from the no-scorer label, and go to submitAnswer.
 * submitAnswer shows the pick at once and posts it through the repository; on success it stores
 * the answer and advances the host, and on failure it clears the pick.
 */
package app.account2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.analytics2.PredictionAnswerEvent
import app.analytics2.QuestionEvent
import app.predictor.question.QuestionOption
import app.tracking.Tracking
import app.ui.attrs.ElraTecConfig
import app.util.formatDate
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.Snackbar
import com.cysanix.elvinix.ui.main.ElraTecFirstScorerPickerActivity
import com.cysanix.fs.predictor.data.PredictorRepository
import imageloader2.ImageModel
import imageloader2.load
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.DAYS
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.MINUTES
import java.util.concurrent.TimeUnit.SECONDS
import javax.inject.Inject

class FirstScorerFragment : BasePredictorFragment() {

    /**
     * Filled by the component injection in onCreate, so it must not be used before onCreate has
     * run.
     */
    @Inject
    lateinit var predictorRepository: PredictorRepository

    /**
     * Maps view ids to views for findCachedView, and is emptied on view teardown so views from a
     * destroyed layout are not reused.
     */
    val cachedViews = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ElraTecConfig.component()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(app.ui.R.layout.fragment_elratec_first_scorer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores an earlier pick from the stored answer, so a returning user sees that pick
        // instead of the empty state.
        selectedPlayerId = answer?.answerId
        refreshUi()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so its ticks no longer write to the views of a destroyed layout.
        timerDisposable?.dispose()
        timerDisposable = null
        clearViewCache()
    }

    override fun clearViewCache() {
        cachedViews.clear()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T? {
        var cached = cachedViews[id]
        if (cached == null) {
            cached = view?.findViewById(id) ?: return null
            cachedViews[id] = cached
        }
        return cached as T
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 165, the code openPlayerPicker uses, is handled, so a
        // cancelled pick leaves the selection as it was. A missing extra passes null, which clears
        // the selection and posts nothing.
        if (requestCode == 165 && resultCode == Activity.RESULT_OK) {
            submitAnswer(data?.getStringExtra("EXTRA_PLAYER_CHOSEN"))
        }
    }

    /**
     * Id of the picked option, or the fixed no-scorer text; null means nothing is picked. Together
     * with the question's correctAnswer it decides which refreshUi branch is shown.
     */
    private var selectedPlayerId: String? = null

    /**
     * Handle to the current countdown interval, so a later refreshUi call or view teardown can
     * stop it.
     */
    private var timerDisposable: Disposable? = null

    fun refreshUi() {
        // Empty state: no pick and no result yet. The two team crests and the no-scorer label are
        // the three ways to choose.
        if (selectedPlayerId == null && question?.correctAnswer == null) {
            findCachedView<LinearLayout>(app.ui.R.id.selectedContainer)!!.isVisible = false
            findCachedView<LinearLayout>(app.ui.R.id.empty_container)!!.isVisible = true

            // The crest URL is the configured template formatted with the side id, and the logo
            // drawable is the placeholder.
            findCachedView<ImageView>(app.ui.R.id.elratec_first_scorer_home_crest)!!.load(
                String.format(
                    ElraTecConfig.get()
                        .getTeamCrestImagePlaceholder(), question?.homeSide?.id
                ),
                placeholder = ImageModel.ImagePlaceholder.ResourceImage(app.ui.R.drawable.ic_black_logo)
            )
            findCachedView<ImageView>(app.ui.R.id.elratec_first_scorer_away_crest)!!.load(
                String.format(
                    ElraTecConfig.get()
                        .getTeamCrestImagePlaceholder(), question?.awaySide?.id
                ),
                placeholder = ImageModel.ImagePlaceholder.ResourceImage(app.ui.R.drawable.ic_black_logo)
            )

            findCachedView<TextView>(app.ui.R.id.non_scorer_label)!!.text = getString(app.ui.R.string.fs_option_no_player)
            findCachedView<ImageView>(app.ui.R.id.elratec_first_scorer_home_crest)!!.setOnClickListener { onHomeScorerClick(it) }
            findCachedView<ImageView>(app.ui.R.id.elratec_first_scorer_away_crest)!!.setOnClickListener { onAwayScorerClick(it) }
            findCachedView<TextView>(app.ui.R.id.non_scorer_label)!!.setOnClickListener { onNoScorerClick(it) }
        } else if (question?.correctAnswer != null) {
            findCachedView<LinearLayout>(app.ui.R.id.selectedContainer)!!.isVisible = true
            findCachedView<LinearLayout>(app.ui.R.id.empty_container)!!.isVisible = false

            findCachedView<TextView>(app.ui.R.id.text_status)!!.isVisible = false

            // correctAnswer holds an option id, which is mapped back to its option for the label
            // and avatar. If no option has that id, the selected row is not filled.
            val correctAnswer = question?.correctAnswer?.run {
                question?.options?.find { it.id == this }
            }

            if (correctAnswer != null) {
                showSelectedScorer(correctAnswer)
            }

            // This runs after showSelectedScorer and overrides the icon it set. For example, a
            // pick of "p7" against correctAnswer "p7" shows the tick, while a null pick shows the
            // cross.
            if (selectedPlayerId == question?.correctAnswer) {
                findCachedView<ImageView>(app.ui.R.id.status)!!.setImageResource(app.ui.R.drawable.ic_correct)
            } else {
                findCachedView<ImageView>(app.ui.R.id.status)!!.setImageResource(app.ui.R.drawable.ic_incorrect)
            }
        } else {
            // Picked but unresolved: show the picked option, and its row reopens the picker. A
            // pick that matches no option id leaves the row unfilled.
            findCachedView<LinearLayout>(app.ui.R.id.selectedContainer)!!.isVisible = true
            findCachedView<LinearLayout>(app.ui.R.id.empty_container)!!.isVisible = false

            val answer = selectedPlayerId?.run {
                question?.options?.find { it.id == this }
            }

            if (answer != null) {
                showSelectedScorer(answer)
            }
        }

        // The footer text depends on the deadline: a live countdown while the deadline is in the
        // future, otherwise a results note. Nothing is written when the question or its deadline
        // is null.
        question?.let { question ->
            question.validToDate?.let { deadline ->
                if (deadline.after(Date())) {
                    fun tick(t: Long) {
                        // The remaining time comes from the clock on each call, and the interval
                        // count is ignored, so a late tick still shows the true time.
                        val diff = deadline.time - System.currentTimeMillis()
                        findCachedView<TextView>(app.ui.R.id.text_ends)?.also {
                            it.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    app.ui.R.color.fs_colorTimerRunning
                                )
                            )
                        }
                        // Each unit is the remainder within the next larger unit. For example,
                        // diff = 90,061,000 ms gives 1 day, 25 % 24 = 1 hour, 1501 % 60 = 1 minute
                        // and 90061 % 60 = 1 second.
                        findCachedView<TextView>(app.ui.R.id.text_ends)?.text =
                            getString(
                                app.ui.R.string.fs_text_ends,
                                DAYS.convert(diff, MILLISECONDS),
                                HOURS.convert(diff, MILLISECONDS) % HOURS.convert(1, DAYS),
                                MINUTES.convert(diff, MILLISECONDS) % MINUTES.convert(1, HOURS),
                                SECONDS.convert(diff, MILLISECONDS) % SECONDS.convert(1, MINUTES)
                            )

                        // Once the deadline passes while the screen is open, clear every
                        // subscription in disposables, including this interval and any answer post
                        // still running. Then switch to the finished text and colour.
                        if (diff < 0) {
                            disposables.clear()

                            findCachedView<TextView>(app.ui.R.id.text_ends)?.also {
                                it.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        app.ui.R.color.fs_colorTimerFinished
                                    )
                                )
                            }

                            findCachedView<TextView>(app.ui.R.id.text_ends)?.text = getString(
                                app.ui.R.string.fs_text_finished
                            )
                        }
                    }

                    // Draw once right away, so the text is correct before the interval's first
                    // emission one second later.
                    tick(0)

                    // submitAnswer calls refreshUi again, so without this dispose, countdowns from
                    // earlier calls would keep ticking alongside the new one.
                    timerDisposable?.dispose()
                    // The interval is subscribed on the io scheduler and delivered on the main
                    // thread, where tick touches views. It is also added to disposables, so
                    // clearDisposables or the deadline branch of tick stops it.
                    disposables.add(
                        Observable.interval(1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { tick(it) }
                            ) { e ->
                                timber.log.Timber.e(e)
                            }
                            .also { timerDisposable = it }
                    )

                    findCachedView<TextView>(app.ui.R.id.text_ends)?.postDelayed({ }, 1000L)
                } else if (selectedPlayerId.isNullOrEmpty()) {
                    findCachedView<TextView>(app.ui.R.id.text_ends)?.text = getString(
                        app.ui.R.string.fs_text_results_unavailable
                    )
                } else {
                    // Deadline passed with a pick: the label of the option with the picked id
                    // fills the pending-result message.
                    val text = question.options?.first { it.id == selectedPlayerId }?.label

                    findCachedView<TextView>(app.ui.R.id.text_ends)?.text = getString(
                        app.ui.R.string.fs_text_results_pending,
                        text
                    )
                }
            }
        }
    }

    /**
     * Fills the selected row with the option's label and avatar, whose URL is the configured
     * template formatted with the option id. While the question is unresolved, tapping the row
     * reopens the picker for that option's team. Once resolved, the row gets the tick icon, which
     * refreshUi may then replace.
     */
    fun showSelectedScorer(answer: QuestionOption) {
        if (question?.correctAnswer != null) {
            findCachedView<ImageView>(app.ui.R.id.status)!!.setImageResource(app.ui.R.drawable.ic_correct)
        } else {
            findCachedView<LinearLayout>(app.ui.R.id.selectedContainer)!!.setOnClickListener {
                onPlayerSelected(answer)
            }
        }

        findCachedView<TextView>(app.ui.R.id.player_name)!!.text = answer.label
        findCachedView<ShapeableImageView>(app.ui.R.id.elratec_first_try_scorer_selected_avatar)!!.load(
            String.format(
                ElraTecConfig.get().getPlayerAvatarUrl(),
                answer.id
            ),
            placeholder = ImageModel.ImagePlaceholder.ResourceImage(app.ui.R.drawable.ic_player)
        )
    }

    private fun onPlayerSelected(player: QuestionOption) {
        // Changing an existing pick passes that player's team id to the picker.
        openPlayerPicker(player.teamId)
    }

    private fun onHomeScorerClick(v: View) {
        openPlayerPicker(question?.homeSide?.id)
    }

    private fun onAwayScorerClick(v: View) {
        openPlayerPicker(question?.awaySide?.id)
    }

    private fun onNoScorerClick(v: View) {
        // Submits a fixed text as the answer in place of a player id, without opening the picker.
        submitAnswer("No try scorer")
    }

    private fun submitAnswer(playerId: String?) {
        // Answers are accepted only before the deadline. A question with no deadline, or a tap
        // after it, changes nothing.
        if (question?.validToDate?.let { it.after(Date()) } == true) {
            // The pick is set and drawn before the network call so the user sees it at once. The
            // error callback undoes it.
            this@FirstScorerFragment.selectedPlayerId = playerId

            refreshUi()

            // A null id only clears the selection; nothing is posted.
            selectedPlayerId?.also { selectedPlayerId ->
                question?.also { mQuestion ->
                    disposables.add(predictorRepository.postAnswer(mQuestion.id, selectedPlayerId).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe({ answer ->
                            Tracking.instance
                                .post(
                                    QuestionEvent(
                                        PredictionAnswerEvent(
                                            mQuestion.type.toString(),
                                            mQuestion.id,
                                            mQuestion.validFromDate.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                                            mQuestion.validToDate.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                                            mQuestion.sourceId,
                                            mQuestion.homeSide?.id,
                                            mQuestion.homeSide?.name,
                                            mQuestion.awaySide?.id,
                                            mQuestion.awaySide?.name,
                                            mQuestion.options.orEmpty()
                                                .first { it.id == this@FirstScorerFragment.selectedPlayerId }
                                                .label
                                        )
                                    )
                                )

                            // Keep the server's answer on the fragment, then let the host scroll
                            // to the next page.
                            this.answer = answer
                            refreshHost()
                        }, { e ->
                            timber.log.Timber.e(e, "Error posting elratec answer")
                            view?.also {
                                Snackbar.make(it, app.ui.R.string.fs_error_posting_answer, Snackbar.LENGTH_LONG)
                                    .show()
                            }

                            // On failure, drop the pick and redraw, which returns to the empty
                            // state unless the question is already resolved.
                            this@FirstScorerFragment.selectedPlayerId = null
                            refreshUi()
                        })
                    )
                }
            }
        }
    }

    /**
     * Launches the picker with the whole question and a team id, which is the home side, the away
     * side or a player's team, and may be null. The pick returns through onActivityResult under
     * the same request code 165.
     */
    private fun openPlayerPicker(homeAway: String?) {
        startActivityForResult(
            Intent(context, ElraTecFirstScorerPickerActivity::class.java)
                .putExtra("question", question)
                .putExtra("team", homeAway), 165
        )
    }

    companion object
}
