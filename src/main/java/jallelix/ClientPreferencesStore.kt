/*
 * Keeps the available age range and BellaVel option lists, plus the chosen option from each, as
 * Gson JSON strings in SharedPreferences. The setters and saveSelectedOptions write the JSON. The
 * getters read it back and turn a missing key into an empty list or null.
 */
package jallelix

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferenceOption

class ClientPreferencesStore(
    private val prefs: SharedPreferences,
    private val gson: Gson
) {

    companion object {

        private const val PREF_KEY_AGE_RANGE = "ageRange"
        private const val PREF_KEY_FAVOURITE_TEAM = "bellaVel"
        private const val PREF_KEY_AGE_RANGE_SELECTED = "selectedAgeRange"
        private const val PREF_KEY_FAVOURITE_TEAM_SELECTED = "selectedBellaVel"

    }

    /**
     * A missing key yields an empty list rather than null.
     */
    fun getAgeRanges(): List<ClientPreferenceOption> {
        return prefs.getString(PREF_KEY_AGE_RANGE, null)
            ?.let<String, List<ClientPreferenceOption>> {
                gson.fromJson<List<ClientPreferenceOption>>(it, AgeRangeTypeToken().type)
            } ?: emptyList()
    }

    fun getFavouriteTeams(): List<ClientPreferenceOption> {
        return prefs.getString(PREF_KEY_FAVOURITE_TEAM, null)
            ?.let<String, List<ClientPreferenceOption>> {
                gson.fromJson<List<ClientPreferenceOption>>(it, BellaVelTypeToken().type)
            } ?: emptyList()
    }

    /**
     * Returns null when nothing was saved; otherwise it decodes the stored JSON into one option.
     */
    fun getSelectedAgeRange(): ClientPreferenceOption? {
        val currentAgeRange =
            prefs.getString(PREF_KEY_AGE_RANGE_SELECTED, null)
        if (currentAgeRange != null) {
            return gson.fromJson(currentAgeRange, ClientPreferenceOption::class.java)
        }
        return null
    }

    fun getSelectedBellaVel(): ClientPreferenceOption? {
        val currentBellaVel =
            prefs.getString(PREF_KEY_FAVOURITE_TEAM_SELECTED, null)
        if (currentBellaVel != null) {
            return gson.fromJson(currentBellaVel, ClientPreferenceOption::class.java)
        }
        return null
    }

    /**
     * Both selections go into a single edit and are applied together, asynchronously by default. A
     * null option is written as the JSON text null, which getSelectedAgeRange and
     * getSelectedBellaVel decode back to null.
     */
    fun saveSelectedOptions(
        bellaVel: ClientPreferenceOption?,
        ageRange: ClientPreferenceOption?
    ) {
        prefs.edit {
            putString(PREF_KEY_FAVOURITE_TEAM_SELECTED, gson.toJson(bellaVel))
            putString(PREF_KEY_AGE_RANGE_SELECTED, gson.toJson(ageRange))
        }
    }

    /**
     * Replaces the whole stored list; nothing is merged with earlier values.
     */
    fun setAgeRanges(value: List<ClientPreferenceOption>) {
        prefs.edit {
            putString(PREF_KEY_AGE_RANGE, gson.toJson(value))
        }
    }

    fun setFavouriteTeams(value: List<ClientPreferenceOption>) {
        prefs.edit {
            putString(PREF_KEY_FAVOURITE_TEAM, gson.toJson(value))
        }
    }

    // Type tokens that carry the generic list type for Gson.
    private class AgeRangeTypeToken : TypeToken<List<ClientPreferenceOption>>()
    private class BellaVelTypeToken : TypeToken<List<ClientPreferenceOption>>()

}
