/*
 * Renders the first-scorer page for an open question that closes about 25 hours ahead and checks
 * its countdown text. The question goes in through the fragment arguments, the fragment is
 * committed into a bare activity, and the text is read from its view straight after.
 */
package app.predictor

import android.app.Application
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.account2.FirstScorerFragment
import app.brivavex.ElraTecConfig
import app.predictor.model.Team
import app.predictor.question.PredictorQuestion
import app.predictor.question.Question
import app.predictor.question.QuestionOption
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** An open first try-scorer page counts down to its closing time. */
@RunWith(RobolectricTestRunner::class)
class FirstScorerFragmentTest {
    @Test
    fun anOpenPageShowsTheTimeLeft() {
        ElraTecConfig.instance.initialize(
            ApplicationProvider.getApplicationContext<Application>(), false, false, { "en" }, "app", "predictor", "android"
        )
        // 90,030,000 ms is 90,030 s, which is 1 day, 1 hour, 0 minutes and 30 seconds.
        val question = PredictorQuestion(
            "q4", "9004", "First try scorer", true, Date(System.currentTimeMillis() + 90_030_000), Date(), Question.QuestionType.FIRST_SCORER,
            Team("101", "Home"), Team("102", "Away"), listOf(QuestionOption("p1", "Hal Hope", 0, "101", "Wing", "Hal", "Hope", "11")), null,
        )
        val page = FirstScorerFragment().apply { arguments = bundleOf("question" to question) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow creates the view synchronously, so requireView works below without idling the
        // looper.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val text = page.requireView().findViewById<TextView>(app.ui.R.id.text_ends).text.toString()
        // Seconds are matched loosely because time passes between building the closing date and
        // rendering the text.
        assertTrue(text, text.matches(Regex("Closes in 1d 1h 0m \\d+s")))
    }
}
