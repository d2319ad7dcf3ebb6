/*
 * Exercises the predictor's custom views inside a plain AppCompatActivity: ElraTecEditText
 * validation and password toggling inflated from the sign-up layout, ElraTecOptionView inside the
 * 1x2 predictor layout, and ElraTecManualMotmOptionView built in code. Each view is checked
 * through its child views by id, so the tests depend on those ids existing in the inflated
 * layouts. Only the option-view test initializes ElraTecConfig first. The man-of-the-match test
 * attaches its view to the activity and idles the main looper before reading the percentage and
 * bar.
 */
package com.cysanix.elvinix.ui.common

import android.app.Application
import android.os.Looper
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.brivavex.ElraTecConfig
import app.predictor.question.QuestionOption
import app.ui.attrs.ElraTecIds
import app.ui.attrs.ElraTecLayouts
import app.ui.attrs.ElraTecStrings
import com.cysanix.elvinix.data.polls.Poll
import com.cysanix.elvinix.data.polls.PollOption
import com.cysanix.elvinix.ui.motm.ElraTecManualMotmOptionView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The predictor's form field and answer option views, and a man-of-the-match option's vote bar. */
@RunWith(RobolectricTestRunner::class)
class ElraTecViewsTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own resumed activity as the
     * inflation context.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun fieldShowsErrorWhenInvalidAndHintOnceValid() {
        val page = LayoutInflater.from(activity).inflate(ElraTecLayouts.fragment_elratec_create_an_account_1, null)
        val email = page.findViewById<ElraTecEditText>(ElraTecIds.elratec_create_an_account_email)
        val label = email.findViewById<TextView>(ElraTecIds.elratec_edit_text_label)
        // The rule is only a check for '@', so the test, not the view, decides what counts as
        // valid.
        email.validationFunction = { it.contains("@") }

        email.text = "fan"
        // A failing value makes validate() return false and put the error string in the label.
        assertFalse(email.validate())
        assertEquals(activity.getString(ElraTecStrings.elratec_field_error), label.text.toString())
        email.text = "fan@club.example"
        assertTrue(email.validate())
        // Once the value is valid, the label goes back to its normal text, "Email" in this layout.
        assertEquals("Email", label.text.toString())
        // Passing false still returns true for a valid value.
        assertTrue(email.validate(false))
    }

    @Test
    fun passwordToggleSwitchesBetweenMaskedAndPlain() {
        val page = LayoutInflater.from(activity).inflate(ElraTecLayouts.fragment_elratec_create_an_account_1, null)
        val password = page.findViewById<ElraTecEditText>(ElraTecIds.elratec_create_an_account_password)
        val input = password.findViewById<EditText>(ElraTecIds.elratec_edit_text_input)
        // The password field starts masked: the text class plus the password variation.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, input.inputType)
        password.findViewById<View>(ElraTecIds.elratec_edit_text_toggle).performClick()
        // One tap drops the password variation, leaving plain text; the second tap restores the
        // mask.
        assertEquals(InputType.TYPE_CLASS_TEXT, input.inputType)
        password.findViewById<View>(ElraTecIds.elratec_edit_text_toggle).performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, input.inputType)
    }

    @Test
    fun drawOptionShowsLabelAndOnlyActiveOptionsTakeClicks() {
        ElraTecConfig.instance.initialize(
            ApplicationProvider.getApplicationContext<Application>(), false, false, { "en" }, "app", "predictor", "android"
        )
        val page = LayoutInflater.from(activity).inflate(ElraTecLayouts.fragment_elratec_1x2_predictor, null)
        val option = page.findViewById<ElraTecOptionView>(ElraTecIds.elratec_option_2)
        var clicks = 0
        option.callback = { clicks++ }
        // Only the id and label are meaningful here; the other strings are empty and the last
        // field is null.
        option.option = QuestionOption("DRAW", "Draw", 1, "", "", "", "", null)

        assertEquals("Draw", option.findViewById<TextView>(ElraTecIds.elratec_option_label).text.toString())
        // The crest is expected to be GONE for this draw option.
        assertEquals(View.GONE, option.findViewById<View>(ElraTecIds.elratec_option_crest).visibility)
        // This click counts; after active is set to false the second click is ignored, so clicks
        // ends at 1.
        option.performClick()
        option.active = false
        option.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun aManualMotmOptionShowsItsShareOfAClosedPollsVotes() {
        val option = ElraTecManualMotmOptionView(activity, Robolectric.buildAttributeSet().build())
        // A closed poll with 4 votes and an option holding 1 gives 1/4, shown below as "25%".
        option.poll = Poll(active = false, votes = 4, id = "p1", type = "motm")
        option.option = PollOption("o1", votes = 1)
        // isShown is true only when the view and all its ancestors are visible and attached, so
        // the view is made the content view and the looper idled first.
        activity.setContentView(option)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("25%", option.findViewById<TextView>(ElraTecIds.motmOptionPercentage).text.toString())
        assertTrue(option.findViewById<View>(ElraTecIds.motmOptionBar).isShown)
    }
}
