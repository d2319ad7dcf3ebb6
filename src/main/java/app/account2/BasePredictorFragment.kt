/*
 * Base for predictor question pages: onCreate reads an optional question and answer from the
 * fragment arguments. The parent fragment acts as the host that receives submitted answers and
 * page advances. Subclasses get a view cache and an Rx subscription container to clear.
 */
package app.account2

import android.os.Bundle
import android.view.View
import app.predictor.model.Answer
import app.predictor.question.Question
import app.predictor2.PredictorFragment
import io.reactivex.disposables.CompositeDisposable

abstract class BasePredictorFragment : BaseViewCacheFragment() {
    val views = mutableMapOf<Int, View>()

    var question: Question? = null
    var answer: Answer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            if (args.containsKey("question")) {
                question = args.getParcelable("question")
            }

            if (args.containsKey("answer")) {
                answer = args.getParcelable("answer")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        views.clear()
    }

    protected fun reportAnswer(answer: Answer) {
        host?.onAnswerSubmitted(answer)
    }

    protected val disposables = CompositeDisposable()

    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * Resolved again on each access. It is null when there is no parent or the parent is not a
     * PredictorFragment, and then reportAnswer and refreshHost do nothing.
     */
    val host: PredictorFragment?
        get() = parentFragment as? PredictorFragment

    protected fun refreshHost() {
        host?.scrollToNextPage()
    }

    companion object
}
