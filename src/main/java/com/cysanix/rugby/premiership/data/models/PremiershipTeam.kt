/*
 * Reads team records from a JSON raw resource with Gson and finds one by id. getTeam calls
 * getTeams, so the resource is read and parsed again on every lookup.
 */
package com.cysanix.rugby.premiership.data.models

import android.content.Context
import android.graphics.Color
import app.di.readRawResource
import app.resources.StyleIds
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PremiershipTeam(val teamId: Int, val teamName: String, val teamColor: String) {

    /**
     * Parsed on each read; Color.parseColor throws IllegalArgumentException for an unrecognised
     * color string.
     */
    val color: Int
        get() = Color.parseColor(teamColor)

    companion object {
        fun getTeam(context: Context, teamId: String): PremiershipTeam? {
            for (team in getTeams(context)) {
                // Compares as strings, so an id of "07" does not match team 7.
                if (team.teamId.toString() == teamId){
                    return team
                }
            }
            return null
        }

        fun getTeams(context: Context): List<PremiershipTeam> {
            val teamColorsJson = context.readRawResource(StyleIds.teamColors)
            val type = object : TypeToken<List<PremiershipTeam>>() {}.type
            return Gson().fromJson(teamColorsJson, type)
        }
    }
}
