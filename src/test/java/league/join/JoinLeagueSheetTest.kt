/*
 * Shows JoinLeagueSheet in a Robolectric activity after ElraTecConfig and AppConfig are
 * initialised, then drives it through its views. Typing into the pin field enables the join button
 * and clearing it disables it again. Cancel removes the sheet from the fragment manager, so its
 * tag no longer resolves.
 */
package league.join

import android.app.Application
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.brivavex.ElraTecConfig
import app.config.AppConfig
import app.feature.league.LeagueIds
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The join-league sheet: the join button follows the pin field, cancel closes the sheet. */
@RunWith(RobolectricTestRunner::class)
class JoinLeagueSheetTest {
    @Test
    fun joinIsOfferedOnlyOnceAPinIsTyped() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ElraTecConfig.instance.initialize(app, false, false, { "en" }, "app", "predictor", "android")
        AppConfig.INSTANCE.init(app)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = JoinLeagueSheet.newInstance()
        // showNow commits synchronously, so requireView can be called on the next line.
        sheet.showNow(activity.supportFragmentManager, "join")
        val view = sheet.requireView()
        val join = view.findViewById<Button>(LeagueIds.button_join_league)

        assertFalse(join.isEnabled)
        view.findViewById<TextInputEditText>(LeagueIds.input_league_pin).setText("P1")
        // The button is checked only after idling the main looper, so any update posted by the
        // text change has run.
        ShadowLooper.idleMainLooper()
        assertTrue(join.isEnabled)
        view.findViewById<TextInputEditText>(LeagueIds.input_league_pin).setText("")
        ShadowLooper.idleMainLooper()
        assertFalse(join.isEnabled)

        view.findViewById<Button>(LeagueIds.button_cancel).performClick()
        // Dismissal is checked after idling the looper; once the sheet is removed,
        // findFragmentByTag returns null.
        ShadowLooper.idleMainLooper()
        assertNull(activity.supportFragmentManager.findFragmentByTag("join"))
    }
}
