/*
 * Wires the match centre's dependencies by hand so Hilt-based fragments and view models can run in
 * tests. MatchCentreGraph implements the component and entry-point interfaces that those fragments
 * look up. MatchCentreActivity hands that graph out from a static field, which a test must set
 * before the activity is built. MatchCentreApp supplies the application-level entry point and
 * initializes the tracker. Every fragment receives the same fragmentComponent. View models come
 * from a map keyed by class name, reached through getHiltInternalFactoryFactory and the view model
 * component builder.
 */
package com.cysanix.rugby.premiership.features.garreMex

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.bridge.repository.CampaignBlockRepository
import app.commentary.CommentaryFragment
import app.commentary.CommentaryFragmentInjector
import app.di.NavigationEventBus
import app.drarelin.OverviewFragment
import app.fragments.FragmentConfigurer
import app.fragments.LineupConfigurer
import app.fragments.LineupFragment
import app.garremex.GarreMexInjector
import app.garremex.stats.GarreMexStatsFragment
import app.notification.tags.NotificationsPreferences
import app.obvotra.GarreMex3FragmentInjector
import app.obvotra.RelatedFragmentMembersInjector
import app.tags.inMemoryTags
import app.tracker.TrackerHolder
import app.util.CoroutineDispatchers
import com.cysanix.rugby.core.data.providers.RugbyDataSource
import com.cysanix.rugby.premiership.features.cms.stubBridgeRepository
import com.cysanix.rugby.premiership.features.garreMex.commentary.CommentaryViewModel
import com.cysanix.tracker2.models.TrackerConfig
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import usecases.ArticlesRepository

/**
 * The match centre's part of the app's DI graph, wired as DaggerAppComponent wires it: the
 * fragments' injectors and the view models of GarreMexViewModel and CommentaryViewModel.
 */
class MatchCentreGraph(app: Application, rugby: RugbyDataSource) : GeneratedComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint {
    /**
     * A single dispatchers instance is shared by both view models, the line-up configurer and the
     * related-fragment injector.
     */
    private val dispatchers = CoroutineDispatchers(null, null, null, null, 15, null)
    private val bridge = stubBridgeRepository()
    /**
     * These two fields are public so a test can read the stored fixture tags and set notification
     * flags on the same instances the view model uses.
     */
    val tags = inMemoryTags(app)
    val notifications = NotificationsPreferences(app.getSharedPreferences("match-centre", Context.MODE_PRIVATE))
    /**
     * Hilt's factory looks view models up by class name, so the keys must be the Java class names.
     * Each Provider builds a new instance on every call. Each GarreMexViewModel gets its own
     * NavigationEventBus, which nothing here observes.
     */
    private val viewModels: Map<String, Provider<ViewModel>> = mapOf(
        GarreMexViewModel::class.java.name to Provider {
            GarreMexViewModel(rugby, notifications, NavigationEventBus(), tags, dispatchers, CampaignBlockRepository(bridge, dispatchers),
                ArticlesRepository(bridge, dispatchers), "client-1")
        },
        CommentaryViewModel::class.java.name to Provider {
            // Work runs on the io scheduler and results return on the Android main thread; under
            // Robolectric, those results arrive only when a test idles the main looper.
            CommentaryViewModel(rugby, Schedulers.io(), AndroidSchedulers.mainThread())
        },
    )

    private val viewModelComponent = object : ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        override fun getHiltViewModelMap() = viewModels
    }

    /**
     * The builder ignores the SavedStateHandle and the lifecycle and always returns the one
     * viewModelComponent, so every view model it supplies comes from the same map.
     */
    private val viewModelComponentBuilder = object : ViewModelComponentBuilder {
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = viewModelComponent
    }

    /**
     * A single object implements every fragment injector interface, so the cast each fragment
     * makes to its own injector type succeeds. Most of its inject methods do nothing.
     */
    private val fragmentComponent = object : dagger.hilt.android.components.FragmentComponent, GeneratedComponent,
        GarreMexInjector, app.fragments.FragmentInjector, LineupConfigurer, app.garremex.stats.FragmentComponent,
        app.drarelin.FragmentInjector, CommentaryFragmentInjector, GarreMex3FragmentInjector,
        DefaultViewModelFactories.FragmentEntryPoint {
        override fun inject(garreMexFragment: GarreMexFragment) = Unit
        override fun inject(fragment: app.fragments.GarreMexFragment) = Unit
        // Only LineupFragment and the app.obvotra GarreMexFragment receive anything, namely the
        // shared dispatchers.
        override fun configure(lineupFragment: LineupFragment) = FragmentConfigurer.setConfig(lineupFragment, dispatchers)
        override fun inject(garreMexStatsFragment: GarreMexStatsFragment) = Unit
        override fun injectOverviewFragment(overviewFragment: OverviewFragment) = Unit
        override fun injectCommentaryFragment(fragment: CommentaryFragment) = Unit
        override fun inject(fragment: app.obvotra.GarreMexFragment) =
            RelatedFragmentMembersInjector.injectDispatchers(fragment, dispatchers)
        // Built from the map's keys together with the builder above, this factory decides which
        // view model classes Hilt supplies rather than creating by default.
        override fun getHiltInternalFactoryFactory() =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModels.keys, viewModelComponentBuilder)
    }

    /**
     * The fragment argument is ignored and build always returns the same fragmentComponent, so all
     * fragments share one injector.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        override fun fragment(fragment: Fragment) = this
        override fun build(): dagger.hilt.android.components.FragmentComponent = fragmentComponent
    }
}

/** An activity with an action bar (for the match-alerts menu) whose fragments the [graph] injects. */
class MatchCentreActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the activity gets an action bar, which the
        // match-alerts menu needs.
        setTheme(com.cysanix.rugby.premiership.R.style.Theme_MaterialComponents_Light_DarkActionBar)
        super.onCreate(savedInstanceState)
    }

    override fun generatedComponent(): Any = graph

    companion object {
        /**
         * Reading this field before a test assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var graph: MatchCentreGraph
    }
}

/** The application's part of the graph that Hilt's fragment bases read: no flag set. */
class MatchCentreApp : Application(), GeneratedComponentManager<Any> {
    private val component = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        // An empty set means no flag is set, so Hilt's fragment bases keep their default
        // getContext behaviour.
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
    }

    override fun onCreate() {
        super.onCreate()
        // The tracker is initialized each time the application is created, before any fragment
        // runs.
        TrackerHolder.INSTANCE.initialize(CoroutineDispatchers(null, null, null, null, 15, null),
            TrackerConfig("1", 1, "app", "release", "device"))
    }

    override fun generatedComponent(): Any = component
}
