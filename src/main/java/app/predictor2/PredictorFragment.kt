/*
 * Shows a paged set of prediction questions, either open ones to answer or closed ones to review,
 * depending on a boolean read from the fragment arguments in onCreate. The fragment registers its
 * LiveData observers on PredictionsViewModel once and asks it for questions on every onStart. Each
 * questions result replaces the stored lists and makes the inner PagerAdapter rebuild one child
 * fragment per supported question, plus an optional share page. On each page change the listener
 * updates the title, counter and arrows and tells the view model the selected round. On the last
 * page it also asks the view model to check the profile, which either advances a page or hands a
 * screen to the parent AuthFragment. Sponsor and betting banners fill the header and footer
 * separately from the pages.
 */
package app.predictor2

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.cysanix.fs.betting.ui.banner.BettingBannerView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

import com.cysanix.elvinix.ui.common.NonSwipeableViewPager

import app.ui.attrs.ElraTecConfig
import app.ui.attrs.R
import app.ui.attrs.applySnackbarTheme

import app.account2.AuthFragment
import app.account2.BasePredictorFragment
import app.account2.FirstScorerFragment
import com.cysanix.elvinix.ui.main.MatchWinnerFragment
import app.account2.PredictionFragment
import app.account2.ShareOptionsFragment
import app.account2.SizeChangeListener

import app.analytics2.Screen
import app.analytics2.WebLink
import app.analytics2.WebLinkEvent

import app.tracking.Tracking

import app.predictor.model.Answer

import app.predictor.question.Question
import app.predictor.question.QuestionGroup

import app.navigation.AppNavigation
import app.navigation.Destination

import app.odds.BettingBannerState

import imageloader2.ImageLoaderBuilder
import imageloader2.ImageLoaderHolder
import imageloader2.ImageModel
import imageloader2.ImageTarget

/**
 * Also receives size changes through SizeChangeListener and forwards them to the view model
 * together with the current page index.
 */
class PredictorFragment : Fragment(), SizeChangeListener {

    /**
     * Set by the component's inject call in onCreate, which must run before the view model is
     * fetched from this factory.
     */
    @Inject lateinit var viewModelFactory: PredictorViewModelFactory

    /**
     * Fetched from ViewModelProviders with this fragment as owner, so it survives configuration
     * changes while this instance is recreated.
     */
    private lateinit var viewModel: PredictionsViewModel

    /**
     * Kept across view recreation so the pager reuses the same page list; stays null until the
     * first onViewCreated.
     */
    private var pagerAdapter: PagerAdapter? = null

    /**
     * False means open questions (answering), true means closed questions (results); set from the
     * RESULTS_KEY argument and never changed afterwards.
     */
    private var resultsMode: Boolean = false

    /**
     * Only one of these two lists feeds the pages, picked by resultsMode in both rebuildPages and
     * updatePage.
     */
    private var questions: List<Question> = emptyList()
    private var resultQuestions: List<Question> = emptyList()

    /**
     * Shared by both modes; each questions or results emission overwrites it, and rebuildPages
     * matches its entries to questions by question id.
     */
    private var answers: List<Answer> = emptyList()

    companion object {

        private val RESULTS_KEY = "results"

        // Both accessors return the same argument key, which a caller puts into the arguments
        // bundle as a boolean to open the fragment in results mode.
        fun getResultsKeyName(): String = RESULTS_KEY

        fun getResultsKey(): String = RESULTS_KEY
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ElraTecConfig.component().inject(this)
        viewModel = ViewModelProviders
                .of(this, viewModelFactory)
                .get(PredictionsViewModel::class.java)

        // These observers use the fragment itself as lifecycle owner, so they are registered once
        // per fragment instance rather than once per view.
        observeQuestions()
        observeResultQuestions()
        observeBanners()
        observeErrors()
        observeState()
        observeBettingBanner()
        observeRefresh()

        var arguments = this.arguments
        if (arguments != null) {
            // Without the key the fragment stays in answering mode.
            if (arguments.containsKey(RESULTS_KEY)) {

                resultsMode = arguments.getBoolean(RESULTS_KEY)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.predictor_viewpager_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Reloads the questions for the current mode each time onStart runs.
        refreshPredictions()
    }

    /**
     * Passes the answer on to the view model. In answering mode with exactly one question, an
     * answer given on page 0 moves the pager to page 1, which is the share page when rebuildPages
     * added one.
     */
    fun onAnswerSubmitted(answer: Answer) {

        viewModel.updateAnswer(answer)

        if (resultsMode == false && questions.size == 1) {
            if (nonSwipeableViewPager.currentItem == 0) {
                nonSwipeableViewPager?.setCurrentItem(nonSwipeableViewPager?.currentItem?.plus(1) ?: 0)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only results mode can show the right arrow at first; answering mode moves forward
        // through answers and page-change events instead.
        if (resultsMode) {
            elratec_predictors_right_arrow?.setVisibility(View.VISIBLE)
        } else {
            elratec_predictors_right_arrow?.setVisibility(View.GONE)
        }

        // The adapter is created once and kept, so pages built earlier are reused when onViewCreated runs
        // again.
        if (pagerAdapter == null) {
            pagerAdapter = PagerAdapter()
        }

        // The listener holds the previous position so it can release the page being left before
        // the new one is handled.
        nonSwipeableViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            private var lastPosition = 0

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                (pagerAdapter?.takeIf { lastPosition < it.count }?.getItem(lastPosition) as? BasePredictorFragment)?.clearDisposables()
                lastPosition = position

                updatePage(position)
                updateArrows(position)

                // The view model is told the new page index as the selected round.
                viewModel.selectRound(position)

                // Reaching the final page, usually the share page, triggers the profile check
                // whose result arrives in onStateChanged.
                if (computeIsLastPage()) {
                    viewModel.checkProfile()
                }
            }
        })

        // The adapter is attached after the listener is added, so pages set from then on fire
        // onPageSelected.
        nonSwipeableViewPager?.adapter = pagerAdapter
        nonSwipeableViewPager?.disableSwipes = false

        elratec_predictors_left_arrow?.setOnClickListener { onPreviousClicked(it) }
        elratec_predictors_right_arrow?.setOnClickListener { onNextClicked(it) }
        info.setOnClickListener { onInfoClicked(it) }

        // The result arrives through the sponsor observer and is applied by bindBanners.
        viewModel.loadSponsor()
    }

    fun resetPage() {
        nonSwipeableViewPager?.setCurrentItem(0)
    }

    /**
     * Waits 200 ms before moving and then checks that the view still exists, because the
     * fragment's view may have been destroyed during the delay and the view lookups would then
     * throw.
     */
    fun scrollToNextPage() {
        if (!computeIsLastPage()) {
            nonSwipeableViewPager?.postDelayed({ if (view != null) goToNextPage() }, 200)
        }
    }

    /**
     * Called from onStart and again whenever showBetting emits, whatever value it carries.
     */
    private fun refreshPredictions() {
        if (resultsMode) {
            viewModel.loadClosedQuestions()
        } else {
            viewModel.loadOpenQuestions()
        }
    }

    private fun observeBanners() {
        viewModel.sponsor.observe(this) { data -> onBannersLoaded(data) }
    }

    private fun observeQuestions() {
        viewModel.questions2.observe(this) { data -> onQuestionsLoaded(data) }
    }

    /**
     * An empty list switches to the empty state and leaves the stored questions and answers as
     * they were. A non-empty list replaces them and rebuilds the pages.
     */
    private fun onQuestionsLoaded(data: QuestionsWithAnswers?) {
        if (data != null) {
            if (data.questions.isEmpty()) {
                showEmptyState()
            } else {
                questions = data.questions
                answers = data.answers
                nonSwipeableViewPager.setVisibility(View.VISIBLE)
                empty_questions_title.setVisibility(View.GONE)
                empty_questions_icon.setVisibility(View.GONE)
                pagerAdapter?.rebuildPages()
            }
        }
    }

    private fun observeResultQuestions() {
        viewModel.predictions.observe(this) { data -> onResultQuestionsLoaded(data) }
    }

    /**
     * Unlike onQuestionsLoaded there is no empty-state branch, so an empty results list simply
     * rebuilds to zero question pages.
     */
    private fun onResultQuestionsLoaded(data: QuestionsWithAnswers?) {
        if (data != null) {
            resultQuestions = data.questions
            answers = data.answers
            pagerAdapter?.rebuildPages()
        }
    }

    private fun observeErrors() {
        viewModel.errorEvent.observe(this) { event -> showErrorSnackbar(event) }
    }

    private fun observeState() {
        viewModel.profileState.observe(this) { data -> onStateChanged(data) }
    }

    private fun observeBettingBanner() {
        viewModel.oddsResults.observe(this) { data -> showBettingBanner(data) }
    }

    /**
     * The event carries no data; any emission builds a themed generic error snackbar on the
     * current view, if one exists.
     */
    private fun showErrorSnackbar(event: Unit?) {
        view?.let {
            val snackbar = Snackbar.make(it, R.string.elratec_generic_error, Snackbar.LENGTH_LONG)
            applySnackbarTheme(snackbar)
        }
    }

    private fun observeRefresh() {
        viewModel.showBetting.observe(this) { data -> onRefreshRequested(data) }
    }

    /**
     * A null screen means the profile check needs no further step, so the pager advances.
     * Otherwise the parent, when it is an AuthFragment, is asked to navigate to the given screen.
     */
    private fun onStateChanged(data: AuthFragment.AuthScreen?) {
        if (data == null) {
            goToNextPage()
        } else {
            (parentFragment as? AuthFragment)?.let {
                it.navigateTo(data)
            }
        }
    }

    private fun onBannersLoaded(data: SponsorBannerState?) {
        if (data != null) {
            bindBanners(data)
        }
    }

    private fun onRefreshRequested(data: Boolean?) {
        refreshPredictions()
    }

    /**
     * The betting banner takes the footer's place by hiding the sponsor footer image.
     */
    private fun showBettingBanner(state: BettingBannerState) {
        elratec_predictors_bottom_banner_image.setVisibility(View.GONE)
        elratec_predictors_betting_banner.setVisibility(View.VISIBLE)
        elratec_predictors_betting_banner.setState(state)
    }

    /**
     * Header and footer are handled the same way: an optional background colour, an image loaded
     * from a URL with a blank logo as placeholder and error image, and a click target only when a
     * link is present.
     */
    private fun bindBanners(data: SponsorBannerState) {
        //Header
        if (data.headerBackgroundColor != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as a colour without the leading '#'.
            elratec_predictors_top_banner?.setBackgroundColor(Color.parseColor(data.headerBackgroundColor))
        }

        ImageLoaderHolder.load(requireContext(), ImageLoaderBuilder(
                input = ImageModel.UrlImage(data.headerImageUrl),
                target = ImageTarget.ImageViewTarget(elratec_predictors_top_banner_image),
                placeholder = ImageModel.ImagePlaceholder.ResourceImage(R.drawable.blank_logo),
                error = ImageModel.ImagePlaceholder.ResourceImage(R.drawable.blank_logo)
        ))


        val link = data.headerLinkUrl

        // An empty or null link leaves the header without a click listener.
        if (!link.isNullOrEmpty()) {
            elratec_predictors_top_banner?.setOnClickListener { openSponsorLink(link, it) }
        }


        //Footer
        if (data.footerBackgroundColor != null) {
            elratec_predictors_bottom_banner?.setBackgroundColor(Color.parseColor(data.footerBackgroundColor))
        }

        ImageLoaderHolder.load(requireContext(), ImageLoaderBuilder(
                input = (ImageModel.UrlImage(data.footerImageUrl)),
                target = ImageTarget.ImageViewTarget(elratec_predictors_bottom_banner_image),
                placeholder = ImageModel.ImagePlaceholder.ResourceImage(R.drawable.blank_logo_shadow),
                error = ImageModel.ImagePlaceholder.ResourceImage(R.drawable.blank_logo_shadow)
        ))

        val footerLink = data.footerLinkUrl

        if (!footerLink.isNullOrEmpty()) {
            elratec_predictors_bottom_banner?.setOnClickListener { openFooterLink(footerLink, it) }
        }
    }

    private fun openSponsorLink(link: String, view: View) {
        Tracking.getInstance()
                .track(WebLinkEvent(
                        WebLink(Screen(
                                "Predictor Header",
                                "sponsor_header"),
                                link)
                ))
        openUrl(link)
    }

    private fun openFooterLink(link: String, view: View) {
        // The literal "prizes" is treated as an in-app destination and is not tracked. Any other
        // value is tracked as a footer web link and opened as a URL.
        if (link == "prizes") {
            AppNavigation.navigator.navigate(Destination.PRIZES)
        } else {
            Tracking.getInstance()
                    .track(WebLinkEvent(
                            WebLink(Screen(
                                    "Predictor Footer",
                                    "sponsor_footer"),
                                    link)
                    ))
            openUrl(link)
        }
    }

    /**
     * Compares the next index with the last valid index. With 4 pages and currentItem 3 this gives
     * 4 > 3, true; with currentItem 2 it gives 3 > 3, false. With no pages, 1 > -1 also counts as
     * the last page.
     */
    private fun computeIsLastPage(): Boolean {
        return (nonSwipeableViewPager?.currentItem?.inc() ?: Int.MAX_VALUE) > (pagerAdapter?.count?.dec() ?: Int.MIN_VALUE)
    }

    /**
     * Relies on ViewPager clamping the index, so calling this on the last page leaves the pager
     * where it is.
     */
    private fun goToNextPage() {
        if (nonSwipeableViewPager != null) {
            nonSwipeableViewPager?.setCurrentItem(nonSwipeableViewPager?.currentItem?.inc() ?: 0)
        }
    }

    /**
     * Both arrow handlers move one page and leave range checks to ViewPager.
     */
    private fun onPreviousClicked(view: View) {
        nonSwipeableViewPager?.setCurrentItem(nonSwipeableViewPager?.currentItem?.dec() ?: 0)

    }

    private fun onNextClicked(view: View) {
        nonSwipeableViewPager?.setCurrentItem(nonSwipeableViewPager?.currentItem?.inc() ?: 0)
    }

    private fun onInfoClicked(view: View) {
        showInfoDialog()
    }

    /**
     * Hands the URL to any activity that can view it. startActivity throws
     * ActivityNotFoundException when none can.
     */
    private fun openUrl(url: String) {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    fun setTitle(title: String) {
        elratec_predictors_title?.text = title
    }

    /**
     * Pages at positions below the question count show that question's title, a counter such as 2
     * of 3 for position 1, and the info button for grouped questions. Positions past the questions
     * (the share page) show the completion text, but only when there are questions.
     */
    private fun updatePage(position: Int) {
        val source = if (resultsMode) resultQuestions else questions
        // Titles are taken from the adapter by the same position, so this depends on titles lining
        // up with the source list.
        if (source.size > position) {

            val title = pagerAdapter?.titles?.get(position) ?: ""
            setTitle(title)
        }

        if (position < source.size) {

            val n = position + 1
            // The total comes from the titles list, which holds only question pages, so the share
            // page does not add to the count.
            elratec_predictors_question_count.text = getString(R.string.predictor_title_multiple, n, pagerAdapter?.titles?.size ?: 0)

            if (source.get(position) is QuestionGroup) {
                info.setVisibility(View.VISIBLE)
            } else {
                info.setVisibility(View.GONE)
            }
        } else {

            if (source.isNotEmpty()) {
                val title = getString(R.string.elratec_predictions_complete_confirmed)
                setTitle(title)
                elratec_predictors_question_count.text = getString(R.string.predictor_questions_complete_desc)
            }
        }
    }

    /**
     * Both arrows are hidden first. In results mode with more than one question they are shown
     * again depending on position. For 3 results: position 0 shows only the right arrow, 1 shows
     * both, and 2 shows only the left.
     */
    private fun updateArrows(position: Int) {
        elratec_predictors_left_arrow?.setVisibility(View.GONE)
        elratec_predictors_right_arrow?.setVisibility(View.GONE)

        if (resultsMode) {
            if (resultQuestions.size > 1) {
                //If we've scrolled past the first question, show the left scroll arrow
                if (position > 0) {
                    elratec_predictors_left_arrow?.setVisibility(View.VISIBLE)
                }

                //Only show right scroll arrow if we aren't on the last page
                if (position < resultQuestions.size - 1) {
                    elratec_predictors_right_arrow?.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Shown when there are no questions at all
     */
    private fun showEmptyState() {
        nonSwipeableViewPager.setVisibility(View.INVISIBLE)
        empty_questions_title.setVisibility(View.VISIBLE)
        empty_questions_icon.setVisibility(View.VISIBLE)
    }

    private fun showInfoDialog() {
        val dialog = (layoutInflater.inflate(
                R.layout.dialog_predictor_info, null)
        )
        val alertDialog = (AlertDialog.Builder(context)
                .setView(dialog))
                .create()
        dialog.findViewById<Button>(R.id.button_ok)
                ?.setOnClickListener { dismissDialog(alertDialog, it) }
        alertDialog.show()
    }

    private fun dismissDialog(alertDialog: AlertDialog, view: View) {
        alertDialog.dismiss()
    }

    /**
     * Holds ready-made child fragments in its own list instead of creating them on demand in
     * getItem; rebuildPages replaces the whole list.
     */
    inner class PagerAdapter : FragmentStatePagerAdapter(childFragmentManager) {

        private val fragments = ArrayList<Fragment>()

        /**
         * Filled in step with the question pages only; the share page has no entry here.
         */
        val titles = ArrayList<String>()

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * POSITION_NONE makes the pager treat every existing page as gone on each
         * notifyDataSetChanged, so rebuilt fragments replace the old ones.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        /**
         * Clears and refills both lists from the source chosen by resultsMode. It notifies the
         * pager and then refreshes the header for the current page.
         */
        fun rebuildPages() {
            titles.clear()
            fragments.clear()

            val source = if (resultsMode) resultQuestions else questions

            for (i in 0 until source.size) {
                when (source[i].type) {
                    Question.QuestionType.FIRST_SCORER -> {
                        val fragment = FirstScorerFragment()
                        val args = Bundle()
                        // Single questions are passed in arguments under "question", along with
                        // the matching stored answer under "answer" when one exists.
                        args.putParcelable("question", source[i] as Parcelable)
                        val answer = answers.firstOrNull {
                            it.question.id == source[i].id
                        }
                        if (answer != null) {
                            args.putParcelable("answer", answer)
                        }
                        fragment.arguments = args
                        fragments.add(fragment)
                        titles.add(source[i].label)
                    }
                    Question.QuestionType.FULL_TIME_RESULT -> {
                        // A full-time-result question is cast to a group, and sub-questions 0, 1
                        // and 2 each get their matching answer written into userAnswer, or null
                        // when none matches.
                        val group = source[i] as QuestionGroup
                        for (j in 0..2){
                            group.getQuestion(j).userAnswer = (answers.firstOrNull {
                                it.question.id == group.getQuestion(j).id
                            })
                        }
                        val fragment = PredictionFragment.newInstance(
                                group)
                        fragments.add(fragment)
                        titles.add(source[i].label)
                    }
                    Question.QuestionType.MATCH_WINNER -> {
                        val fragment = MatchWinnerFragment()
                        val args = Bundle()
                        args.putParcelable("question", source[i] as Parcelable)
                        val answer = answers.firstOrNull {
                            it.question.id == source[i].id
                        }
                        if (answer != null) {
                            args.putParcelable("answer", answer)
                        }

                        fragment.arguments = args
                        fragments.add(fragment)
                        titles.add(source[i].label)
                    }
                    // Other question types have no page.
                    else -> {}
                }
            }

            // The share page is appended only when at least one question in the source is active.
            // This means a results list of closed questions may end without it.
            if (source.any { it.active }) {
                fragments.add(ShareOptionsFragment())
            }

            notifyDataSetChanged()

            //Update page to account for changing questions
            updatePage(nonSwipeableViewPager.currentItem)
        }
    }

    /**
     * Passes the current page index along with the new size to the view model.
     */
    override fun onSizeChanged(width: Int, height: Int) {
        viewModel.processMatch(nonSwipeableViewPager.currentItem, width, height)
    }
}

// The page's views, looked up in the current view (they stood as kotlinx.android.synthetic properties).
private val PredictorFragment.nonSwipeableViewPager: NonSwipeableViewPager get() = requireView().findViewById(R.id.nonSwipeableViewPager)
/**
 * Each property looks its view up again on every access through requireView, which throws
 * IllegalStateException before onCreateView or after onDestroyView.
 */
private val PredictorFragment.elratec_predictors_left_arrow: View get() = requireView().findViewById(R.id.elratec_predictors_left_arrow)
private val PredictorFragment.elratec_predictors_right_arrow: View get() = requireView().findViewById(R.id.elratec_predictors_right_arrow)
private val PredictorFragment.info: View get() = requireView().findViewById(R.id.info)
private val PredictorFragment.elratec_predictors_title: TextView get() = requireView().findViewById(R.id.elratec_predictors_title)
private val PredictorFragment.elratec_predictors_question_count: TextView get() = requireView().findViewById(R.id.elratec_predictors_question_count)
private val PredictorFragment.elratec_predictors_top_banner: View get() = requireView().findViewById(R.id.elratec_predictors_top_banner)
private val PredictorFragment.elratec_predictors_top_banner_image: ImageView get() = requireView().findViewById(R.id.elratec_predictors_top_banner_image)
private val PredictorFragment.elratec_predictors_bottom_banner: View get() = requireView().findViewById(R.id.elratec_predictors_bottom_banner)
private val PredictorFragment.elratec_predictors_bottom_banner_image: ImageView get() = requireView().findViewById(R.id.elratec_predictors_bottom_banner_image)
private val PredictorFragment.elratec_predictors_betting_banner: BettingBannerView get() = requireView().findViewById(R.id.elratec_predictors_betting_banner)
private val PredictorFragment.empty_questions_title: View get() = requireView().findViewById(R.id.empty_questions_title)
private val PredictorFragment.empty_questions_icon: View get() = requireView().findViewById(R.id.empty_questions_icon)
