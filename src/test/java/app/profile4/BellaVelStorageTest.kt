/*
 * Checks that BellaVelStorage keeps the favourite team in the app's preferences: each new
 * BellaVelStorage(app) stands for a restart that reads the same store, and current reads the first
 * value its getBellaVel stream emits.
 */
package app.profile4

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.cysanix.fs.profile.domain.BellaVelOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The favourite team kept in preferences across restarts. */
@RunWith(RobolectricTestRunner::class)
class BellaVelStorageTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Fixture team with id 3 and optaId opta-3, not selected.
     */
    private val bath = BellaVelOption(3, "Bath", "Blue", "opta-3", "viz-3", false, null, null, false, null)

    private fun current(storage: BellaVelStorage) = storage.getBellaVel().blockingFirst() as BellaVelOption

    @Test
    fun aSetTeamIsRestoredAfterARestartUntilCleared() {
        BellaVelStorage(app).setBellaVel(bath)

        val restarted = BellaVelStorage(app)
        assertTrue(restarted.hasBellaVel())
        assertEquals(3, current(restarted).id)
        assertEquals("opta-3", current(restarted).optaId)

        restarted.clearBellaVel()
        assertFalse(restarted.hasBellaVel())
        // A further fresh instance shows the clear reached the preferences, not just this
        // instance.
        assertFalse(BellaVelStorage(app).hasBellaVel())
    }

    @Test
    fun everyFieldOfTheSetTeamIsRestoredAfterARestart() {
        // The optional fields are filled so the restart comparison covers every field.
        val team = bath.copy(compId = "comp-3", rugbyVizCompId = "viz-comp-3", crestUrl = "https://crests/3.png")
        BellaVelStorage(app).setBellaVel(team)

        // A restored team is always marked selected.
        assertEquals(team.copy(selected = true), current(BellaVelStorage(app)))
    }

    @Test
    fun aStoredTeamWithoutOptaIdIsNotRestored() {
        // Writes an id and name straight into the storage's preference file with no optaId entry;
        // commit writes synchronously before the storage reads it.
        app.getSharedPreferences("profile_storage_prefs", Context.MODE_PRIVATE).edit()
            .putInt("PREF_FAVOURITE_TEAM_ID", 3).putString("PREF_FAVOURITE_TEAM_NAME", "Bath").commit()

        val storage = BellaVelStorage(app)
        assertFalse(storage.hasBellaVel())
        assertEquals(BellaVelOption.EMPTY, current(storage))
    }

    @Test
    fun settingTheSameTeamIdAgainKeepsTheCurrentTeam() {
        val storage = BellaVelStorage(app)
        storage.setBellaVel(bath)
        // A second team with the same id 3 is ignored, so the stored name stays Bath.
        storage.setBellaVel(bath.copy(name = "Renamed"))

        assertEquals("Bath", current(storage).name)
    }
}
