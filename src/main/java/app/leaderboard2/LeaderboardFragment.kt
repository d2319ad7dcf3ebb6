/*
 * Shows a leaderboard with three type tabs (round, month, season). Each type tab puts its own
 * adapter into one shared ViewPager, whose pages are read from the view model's current view
 * state. When the view is created, the fragment subscribes to errors and state, builds the
 * adapters and tabs, and then asks the view model to load. Each state update reopens the round
 * pages. The adapters are inner classes that read viewModel directly, so createViewModel in
 * onCreate must run before any adapter is used.
 */
package app.leaderboard2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.analytics2.Screen
import app.leaderboard.multi.LeaderboardPageFragment
import injection.PredictorModule
import app.tracking.startScreenTracking
import app.ui.fragment.IdRes
import app.ui.fragment.LayoutRes
import app.ui.fragment.ThemeRes
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.cysanix.fs.common.ui.toolbar.ElraTecToolbar
import com.cysanix.fs.predictor.data.PredictorRepository
import java.text.DateFormatSymbols
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class LeaderboardFragment : Fragment() {

  companion object {
    fun create() = LeaderboardFragment()
  }

  /**
   * Called from onCreate; subclasses may override it to report a different screen.
   */
  protected open fun trackScreen() {
    startScreenTracking(
      lifecycle, Screen("Leaderboard", "predictor"), activity
    )
  }

  /**
   * Set by createViewModel; reading it earlier throws UninitializedPropertyAccessException.
   */
  protected lateinit var viewModel: LeaderboardViewModel

  /**
   * Rebuilt in every onViewCreated, so a recreated view gets new adapters bound to its
   * childFragmentManager.
   */
  private lateinit var seasonAdapter: SeasonAdapter
  private lateinit var monthAdapter: MonthAdapter
  private lateinit var roundAdapter: RoundAdapter

  /**
   * Tabs are added in values() order and onTabSelected maps a position back through ordinal, so
   * the declaration order fixes which tab is which.
   */
  enum class TabType {
    ROUND,
    MONTH,
    SEASON
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    createViewModel()
    trackScreen()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) =
    inflater.inflate(LayoutRes.fragmentLeaderboard, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Both observers use viewLifecycleOwner, so they stop with the view, not with the fragment.
    observeMessages()
    observeData()

    view.findViewById<ElraTecToolbar>(IdRes.toolbar).setTitle(getString(ThemeRes.toolbarTitle))
    view.findViewById<ElraTecToolbar>(IdRes.toolbar).setSubtitle(getString(ThemeRes.toolbarSubtitle))

    // The state observer calls showRoundTab, which reads roundAdapter, so the adapters must exist
    // before any state arrives.
    seasonAdapter = SeasonAdapter()
    monthAdapter = MonthAdapter()
    roundAdapter = RoundAdapter()

    setupTabs()
    viewModel.loadTabs()
  }

  private fun observeMessages() {
    viewModel.errorEvent.observe(viewLifecycleOwner) {
      // The view can be gone by the time the event is delivered; the snackbar is then skipped.
      view?.let { rootView ->
        Snackbar.make(rootView, ThemeRes.errorMessage, Snackbar.LENGTH_LONG).show()
      }
    }
  }

  private fun observeData() {
    viewModel.viewState.observe(viewLifecycleOwner) {
      // Each emission rebinds the round adapter whichever type tab is highlighted; the tab
      // highlight itself is not changed.
      showRoundTab()
    }
  }

  private fun setupTabs() {
    requireView().findViewById<TabLayout>(IdRes.typeTabs).apply {
      TabType.values().forEach {
        // The label is the raw enum name, for example "ROUND".
        val tab = newTab().setText(it.name)
        addTab(tab)
      }
    }

    view?.findViewById<TabLayout>(IdRes.typeTabs)?.tabMode = TabLayout.MODE_FIXED

    requireView().findViewById<TabLayout>(IdRes.typeTabs).addOnTabSelectedListener(object :
      TabLayout.OnTabSelectedListener {
      override fun onTabReselected(tab: TabLayout.Tab?) {
      }

      override fun onTabUnselected(tab: TabLayout.Tab?) {
      }

      override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab or an unknown position matches no branch and does nothing.
        when (tab?.position) {
          TabType.ROUND.ordinal -> showRoundTab()
          TabType.MONTH.ordinal -> showMonthTab()
          TabType.SEASON.ordinal -> showSeasonTab()
        }
      }
    })
  }

  // Selecting the page count opens each tab on its last page.
  private fun showMonthTab() {
    setupPager(monthAdapter)
    // ViewPager clamps the index, so with 5 months the request for item 5 lands on item 4.
    view?.findViewById<ViewPager>(IdRes.viewPager)?.currentItem = monthAdapter.count
  }

  private fun showRoundTab() {
    setupPager(roundAdapter)
    view?.findViewById<ViewPager>(IdRes.viewPager)?.currentItem = roundAdapter.count
  }

  private fun showSeasonTab() {
    setupPager(seasonAdapter)
    view?.findViewById<ViewPager>(IdRes.viewPager)?.currentItem = seasonAdapter.count
  }

  /**
   * Links the pager tabs first, then sets the adapter, so the tab strip labels come from the new
   * adapter's getPageTitle.
   */
  private fun setupPager(adapter: FragmentStatePagerAdapter) {
    view?.findViewById<TabLayout>(IdRes.pagerTabs)?.setupWithViewPager(
      view?.findViewById<ViewPager>(
        IdRes.viewPager
      )
    )
    view?.findViewById<TabLayout>(IdRes.pagerTabs)?.tabMode = TabLayout.MODE_SCROLLABLE
    view?.findViewById<ViewPager>(IdRes.viewPager)?.adapter = adapter
    // Keeps two pages on each side of the current one alive.
    view?.findViewById<ViewPager>(IdRes.viewPager)?.offscreenPageLimit = 2
  }

  /**
   * ViewModelProviders scopes the model to this fragment. Work runs on the IO scheduler and
   * results arrive on the main thread.
   */
  open fun createViewModel() {
    val dataSource: PredictorRepository = PredictorModule.predictorRepository
    val workScheduler = Schedulers.io()
    val scheduler = AndroidSchedulers.mainThread()
    val factory = LeaderboardViewModelFactory(
      dataSource, workScheduler, scheduler
    )

    viewModel = ViewModelProviders.of(this, factory).get(LeaderboardViewModel::class.java)
  }

  inner class SeasonAdapter : FragmentStatePagerAdapter(childFragmentManager) {
    override fun getCount(): Int {
      // A missing state or season list gives zero pages.
      return viewModel.viewState.value?.seasons?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence {
      return viewModel.viewState.value?.seasons?.get(position)?.id ?: ""
    }

    override fun getItem(position: Int): Fragment {
      // Takes the first active competition, or otherwise the first one; it throws if the state,
      // seasons or competitions are null, or if the competition list is empty.
      val competition = viewModel.viewState.value!!.seasons!![position].competitions!!.firstOrNull { it.active } ?: viewModel.viewState.value!!.seasons!![position].competitions!!.first()
      // The page size is the sum of the round sizes; rounds of 10 and 8 give 18.
      val size = competition.rounds!!.fold(0) { j, round -> j + round.size }
      val season = viewModel.viewState.value!!.seasons!![position].id
      // The season id is passed both as the page id and as the season.
      return LeaderboardPageFragment.newInstance(
        TabType.SEASON, season, size, viewModel.getSelectedTab(), season
      )
    }
  }

  inner class MonthAdapter : FragmentStatePagerAdapter(childFragmentManager) {
    override fun getCount(): Int {
      return viewModel.viewState.value?.months?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence {
      // The month id is 1-based text: "3" becomes index 2, which is the third month name in the
      // default locale.
      return DateFormatSymbols().months[viewModel.viewState.value!!.months!![position].id!!.toInt() - 1]
    }

    override fun getItem(position: Int): Fragment {
      val id = viewModel.viewState.value!!.months!![position].id
      val size = viewModel.viewState.value!!.months!![position].size
      // Month and round pages use the first season's id, or null if there are no seasons.
      val season = viewModel.viewState.value?.seasons?.firstOrNull()?.id
      return LeaderboardPageFragment.newInstance(
        TabType.MONTH, id, size, viewModel.getSelectedTab(), season
      )
    }
  }

  inner class RoundAdapter : FragmentStatePagerAdapter(childFragmentManager) {
    override fun getCount(): Int {
      return viewModel.viewState.value?.rounds?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence {
      // The round id is formatted into the roundTitle string; it is null if the state or the
      // rounds are missing.
      return getString(ThemeRes.roundTitle, viewModel.viewState.value?.rounds?.get(position)?.id)
    }

    override fun getItem(position: Int): Fragment {
      val id = viewModel.viewState.value!!.rounds!![position].id
      val size = viewModel.viewState.value!!.rounds!![position].size
      val season = viewModel.viewState.value?.seasons?.firstOrNull()?.id
      return LeaderboardPageFragment.newInstance(
        TabType.ROUND, id, size, viewModel.getSelectedTab(), season
      )
    }
  }
}
