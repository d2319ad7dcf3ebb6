/*
 * A FrameLayout that inflates a betting banner and renders one of three odds states into shared
 * title, text and container views: home/draw/away match odds, a single correct-score bet, or an
 * accumulator. setState first hides every odds container and blanks the title, then a
 * state-specific setter fills texts, replaces click listeners and makes its own containers
 * visible. Clicks open a bet slip or a built URL through AppNavigation.navigator. Match-odds and
 * accumulator clicks first post a WebLinkEvent tagged with the current bookmaker's display name.
 * Accumulator URLs are assembled per bookmaker, chosen by BettingSdk.INSTANCE.bettingClient.
 */
package com.cysanix.fs.betting.ui.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics2.Screen
import app.analytics2.WebLink
import app.analytics2.WebLinkEvent
import app.tracking.Tracking
import betting.model.OddsOutcome
import betting.BettingSdk
import betting.Bookmaker
import bettingui.R
import app.navigation.AppNavigation
import app.odds.FullResultOddsState as AccumulatorState
import app.odds.BettingBannerState
import app.odds.CorrectScoreState
import app.odds.MatchOddsState
import java.text.DecimalFormat

class BettingBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Passing this as the root attaches the layout here, so every later findViewById in this
        // class searches the banner's own children.
        inflate(context, R.layout.betting_banner_view, this)

        findViewById<ImageView>(R.id.banner_logo).setOnClickListener { openBannerLink(context, it) }
    }

    /**
     * Initialised after the init block has run, so findCachedViewById must not be called from init
     * or the map is still null.
     */
    private val viewCache = mutableMapOf<Int, View>()

    private fun openBannerLink(context: Context, it: View?) {
        val url = context.getString(R.string.banner_web_link)
        AppNavigation.navigator.openUrl(url)
    }

    private fun buildAccumulatorUrl(selections: List<OddsOutcome>): String {
        val baseUrl = resources.getString(R.string.accumulator_url)
        // This when is an expression with no else, so it compiles only while these branches cover
        // every Bookmaker value; adding a bookmaker needs its own builder here.
        return when (BettingSdk.INSTANCE.bettingClient) {
            Bookmaker.BET_BRIGHT -> buildBetBrightUrl(baseUrl, selections)
            Bookmaker.BET_UK -> buildBetUkUrl(baseUrl, selections)
            Bookmaker.BETFRED -> buildBetfredUrl(baseUrl, selections)
        }
    }

    private fun buildBetBrightUrl(
        accumulatorUrl: String,
        selections: List<OddsOutcome>
    ): String {
        // Outcome ids joined by dashes become one path segment, e.g. ids 11 and 22 give base/11-22
        // followed by the btag query.
        val fixtures = selections.joinToString("-") { it.outcomeId }
        return "$accumulatorUrl/$fixtures?btag=YOUR_AFFILIATE_TAG"
    }

    private fun buildBetUkUrl(
        accumulatorBaseUrl: String,
        selections: List<OddsOutcome>
    ): String {
        val affiliateId = resources.getString(R.string.app_id)
        val token = BettingSdk.INSTANCE.service.token
        // The first selection also carries the stake; the rest are indexed line ids
        val selectionQueries = selections.mapIndexed { index, selection ->
            if (index == 0) {
                "StakeAmount=10&LineID=${selection.outcomeId}"
            } else {
                "LineID[$index]=${selection.outcomeId}"
            }
        }
            .joinToString(separator = "&")
        // Two selections with ids 11 and 22 end in &StakeAmount=10&LineID=11&LineID[1]=22; an
        // empty list leaves a trailing &.
        return "$accumulatorBaseUrl?token=$token&intended=/betting&x-client-id=$affiliateId&$selectionQueries"
    }

    private fun buildBetfredUrl(
        accumulatorUrl: String,
        selections: List<OddsOutcome>
    ): String {
        val affiliateId = resources.getString(R.string.app_id)
        // The selection parameter receives the comma-joined outcome ids and the market parameter
        // the comma-joined market ids, both in list order.
        val marketId = selections.joinToString(",") { it.outcomeId }
        val eventId = selections.joinToString(",") { it.marketId }
        val source =
            context.resources.getString(R.string.utm_source_tag)
        val medium =
            context.resources.getString(R.string.utm_medium_tag)
        // The UTM pair is appended only when both resources are non-empty; if either is blank,
        // both are left off.
        return if (source.isNotEmpty() && medium.isNotEmpty()) {
            "$accumulatorUrl&btag=$affiliateId&selection=$marketId&market=$eventId&utm_source=$source&utm_medium=$medium"
        } else {
            "$accumulatorUrl&btag=$affiliateId&selection=$marketId&market=$eventId"
        }
    }

    /**
     * INVISIBLE keeps each container's layout space, so the banner's size does not change between
     * states; setState calls this first so a previous state's views do not linger.
     */
    private fun hideOddsViews() {
        findViewById<LinearLayout>(R.id.bet_container).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.away_container).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.draw_container).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.home_container).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.odds_title).text = ""
    }

    /**
     * A side with no odds shows "-" but stays visible and clickable; its handler then does nothing
     * because the bet slip URL is null. Each call replaces the previous listeners.
     */
    private fun set1X2State(matchOdds: MatchOddsState) {
        findViewById<TextView>(R.id.odds_title).text = resources.getString(R.string.match_odds_title)
        findViewById<TextView>(R.id.away_odds).text = matchOdds.away?.fractionalOdds ?: "-"
        findViewById<TextView>(R.id.draw_odds).text = matchOdds.draw?.fractionalOdds ?: "-"
        findViewById<TextView>(R.id.home_odds).text = matchOdds.home?.fractionalOdds ?: "-"
        findViewById<LinearLayout>(R.id.away_container).setOnClickListener {
            onAwayClick(matchOdds, this@BettingBannerView, "predictor_match_odds", it)
        }
        findViewById<LinearLayout>(R.id.draw_container).setOnClickListener {
            onDrawClick(matchOdds, this@BettingBannerView, "predictor_match_odds", it)
        }
        findViewById<LinearLayout>(R.id.home_container).setOnClickListener {
            onHomeClick(matchOdds, this@BettingBannerView, "predictor_match_odds", it)
        }
        findViewById<LinearLayout>(R.id.away_container).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.draw_container).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.home_container).visibility = View.VISIBLE
    }

    /**
     * Tracks and navigates only when the home outcome has a bet slip URL; the tracking event is
     * posted before the URL opens.
     */
    private fun onHomeClick(
        matchOdds: MatchOddsState,
        bannerView: BettingBannerView,
        trackingName: String,
        view: View
    ) {
        val url = matchOdds.home?.betslipUrl
        if (url != null) {
            bannerView.trackEvent(trackingName, url)
            AppNavigation.navigator.openUrl(url)
        }
    }

    /**
     * Same rule as the home click, applied to the away outcome.
     */
    private fun onAwayClick(
        matchOdds: MatchOddsState,
        bannerView: BettingBannerView,
        trackingName: String,
        view: View
    ) {
        val url = matchOdds.away?.betslipUrl
        if (url != null) {
            bannerView.trackEvent(trackingName, url)
            AppNavigation.navigator.openUrl(url)
        }
    }

    /**
     * Same rule as the home click, applied to the draw outcome.
     */
    private fun onDrawClick(
        matchOdds: MatchOddsState,
        bannerView: BettingBannerView,
        trackingName: String,
        view: View
    ) {
        val url = matchOdds.draw?.betslipUrl
        if (url != null) {
            bannerView.trackEvent(trackingName, url)
            AppNavigation.navigator.openUrl(url)
        }
    }

    private fun setAccumulatorState(state: AccumulatorState) {
        val decimalFormat = DecimalFormat("###,###,###,###,###,###,###")
        // Product of the decimal odds, starting at 1.0, so an empty list gives 1.0. With no
        // fraction digits the pattern rounds the profit to a whole number: 2.5 × 1.5 = 3.75 shows as "@3/1".
        val totalOdds = state.outcomes.fold(1.0) { acc, odds -> acc * odds.decimalOdds }
        val oddsFormatted = "@${decimalFormat.format(totalOdds - 1)}/1"

        findViewById<TextView>(R.id.odds_title).text = oddsFormatted
        findViewById<TextView>(R.id.bet_description).text = resources.getString(R.string.accumulator_description)
        // Shows the full return on a 10 stake, rounded to a whole number, e.g. total odds 3.75
        // gives 37.5, which prints as £38 under DecimalFormat's default half-even rounding.
        val returnFormatted = "£" + DecimalFormat("###,###,###,###,###,###,###").format(10 * totalOdds)
        findViewById<TextView>(R.id.potential_winnings).text = returnFormatted

        findViewById<LinearLayout>(R.id.bet_container).setOnClickListener {
            onAccumulatorClick(this@BettingBannerView, state, it)
        }
        findViewById<LinearLayout>(R.id.bet_container).visibility = View.VISIBLE
    }

    private fun onAccumulatorClick(
        bannerView: BettingBannerView,
        state: AccumulatorState,
        view: View?
    ) {
        // The URL is built twice, once for tracking and once for navigation, and each build reads
        // the current bookmaker again.
        bannerView.trackEvent("predictor_accumulator_odds", buildAccumulatorUrl(state.outcomes))
        AppNavigation.navigator.openUrl(buildAccumulatorUrl(state.outcomes))
    }

    private fun setCorrectScoreState(state: CorrectScoreState) {
        // Two fixed fraction digits, with ".00" stripped afterwards: decimal odds 7.0 give "6.00",
        // which becomes "@6/1", while 4.5 gives "@3.50/1".
        val decimalFormat = DecimalFormat("###,###,###,###,###,###,###.00")
        val profit = decimalFormat.format(state.outcome.decimalOdds - 1)
            .removeSuffix(".00")
        val oddsFormatted = "@$profit/1"

        findViewById<TextView>(R.id.odds_title).text = oddsFormatted
        findViewById<TextView>(R.id.bet_description).text = resources.getString(
            R.string.correct_score_description,
            state.selection,
            state.market
        )
        // Unlike the accumulator, this shows only the profit on a 10 stake, e.g. decimal odds 4.5
        // give "35.00", which becomes "£35".
        val returnFormatted = "£" + decimalFormat.format((state.outcome.decimalOdds.toFloat() - 1) * 10)
            .removeSuffix(".00")
        findViewById<TextView>(R.id.potential_winnings).text = returnFormatted

        findViewById<LinearLayout>(R.id.bet_container).setOnClickListener {
            onCorrectScoreClick(state, it)
        }
        findViewById<LinearLayout>(R.id.bet_container).visibility = View.VISIBLE
    }

    /**
     * Opens the outcome's bet slip directly, with no tracking event, unlike the other bet clicks.
     */
    private fun onCorrectScoreClick(state: CorrectScoreState, view: View?) {
        AppNavigation.navigator.openUrl(state.outcome.betslipUrl)
    }

    /**
     * The first lookup searches the hierarchy and stores a hit. A miss is not stored, so later
     * lookups for that id search again. A stored view is returned even if it was later removed
     * from the layout.
     */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * The Screen pairs the given tracking name with the active bookmaker's display name, and the
     * link records the URL about to be opened.
     */
    private fun trackEvent(name: String, url: String) {
        Tracking.instance.post(
            WebLinkEvent(
                WebLink(
                    Screen(
                        name,
                        BettingSdk.INSTANCE.bettingClient.displayName
                    ),
                    url
                )
            )
        )
    }

    /**
     * Resetting before dispatch means only the branch matching the new state becomes visible; a
     * state matching none of the three types leaves the banner with every odds view hidden.
     */
    fun setState(state: BettingBannerState) {
        hideOddsViews()

        when (state) {
            is MatchOddsState -> set1X2State(state)
            is CorrectScoreState -> setCorrectScoreState(state)
            is AccumulatorState -> setAccumulatorState(state)
        }
    }
}
