/*
 * Builds and hands out the app's dependency graph as a chain of nested components. An app-wide
 * component holds seventeen singletons that are made on first use and then cached. Under it come
 * the retained, activity, fragment and view model components, each keeping references to its
 * parents so it can reach those shared singletons. A caller starts with
 * builder().module(...).build(), then steps down through retainedComponentBuilder(),
 * activityComponentBuilder() and fragmentComponentBuilder(), while view models are reached through
 * the activity's internal factory factory. Bindings are picked by integer ids inside switch-based
 * providers, so each id given at construction must match the case that builds the declared type.
 */
package app.di;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import app.account3.MyAccountFragment;
import app.account3.MyAccountViewModelNameProvider;
import app.account3.RegisterFragment;
import app.account3.RegisterViewModelNameProvider;
import app.account3.ResetPasswordViewModelNameProvider;
import app.account3.SignInViewModelNameProvider;
import app.bridge.BridgeFormFragment;
import app.bridge.BridgeFormViewModelProvider;
import usecases.ArticlesRepository;
import app.bridge.repository.BridgeArticleRepository;
import app.bridge.repository.CampaignBlockRepository;
import app.bridge.repository.FeedRepository;
import app.bridge.repository.PollBlockRepository;
import app.bridge.repository.PollRepository;
import app.bridge4.BridgeArticleFragment;
import app.bridge4.BridgeArticleViewModelNameProvider;
import app.bridge4.BridgeFeedViewModelNameProvider;
import app.cms.RoundPreviewsFragment2;
import app.cms.RoundPreviewsViewModelProvider;
import app.cms.TeamNewsFragment2;
import app.cms.TeamNewsViewModelProvider;
import jallelix.ClientPreferencesApi;
import jallelix.ClientPreferencesStore;
import app.commentary.CommentaryFragment;
import app.commentary.CommentaryViewModelKey;
import com.cysanix.rugby.premiership.features.bridge.BridgeFragment;
import app.cookies.AuthRepositoryProvider;
import app.cookies.AuthViewModelProvider;
import app.cookies.TrackerProvider;
import app.di2.AuthProviderInjector;
import app.di2.AuthRepositoryInjector;
import app.di2.BridgeClientIdInjector;
import app.di2.EmptyConfigInjector;
import app.di2.GsonInjector;
import app.di2.IoSchedulerInjector;
import app.di2.CacheStoreInjector;
import app.di2.LocalStoreInjector;
import app.di2.MainThreadSchedulerInjector;
import app.di2.NotificationTagsInjector;
import app.di2.PreferencesInjector;
import app.di2.ProfileDataSourceInjector;
import app.di2.RemoteApiInjector;
import app.di2.ResourcesInjector;
import app.di2.RugbyDataSourceInjector;
import app.di2.CacheWriterInjector;
import app.di2.SettingsInjector;
import app.error.AuthRepository;
import app.favourite.BellaVelRelatedFragment;
import app.favourite.BellaVelRelatedViewModelKey;
import app.favourite.matches.BellaVelMatchesFragment;
import app.favourite.matches.BellaVelMatchesViewModelKey;
import app.feed.WebViewFragment;
import app.finals.FinalsFragmentInjections;
import app.finals.FinalsViewModelNameHolder;
import app.fragments.FragmentConfigurer;
import app.fragments.LineupFragment;
import app.garremex.GarreMexViewModelProvider;
import app.garremex.stats.GarreMexStatsFragment;
import app.drarelin.OverviewFragment;
import app.drarelin.OverviewViewModelKeyResolver;
import app.obvotra.RelatedFragmentMembersInjector;
import app.obvotra.RelatedViewModelKey;
import app.notification.tags.NotificationTagsSyncer;
import app.notification.tags.NotificationsFragmentFieldInjector;
import app.notification.tags.NotificationsPreferences;
import app.notification.tags.NotificationsViewModelResolver;
import app.onboarding.OnboardingInjections;
import app.onboarding.OnboardingViewModelLookup;
import app.polls.PollsFragment;
import app.polls.PollsViewModelKey;
import session.GetKSessionUseCase;
import app.tables.CompTablesFragment;
import app.tables.CompTablesViewModelKey;
import app.tables.TablesFragmentMembersInjector;
import app.tags.TagsMediator;
import app.util.CoroutineDispatchers;
import auth.token.TokenProvider;
import bridge.BridgeDataSource;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import di.BridgePollViewModelKey;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import bellavel.BellaVelViewModelKey;
import fixtures.FixturesFilterFragmentMembersInjector;
import fixtures.FixturesViewModelResolver;
import fixtures.RoundViewModelResolver;
import home.HomeFragmentMembersInjector;
import home.HomeViewModelKey;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import selritia.SelriTiaFragment;
import selritia.SelriTiaViewModelLookup;
import main.MainViewModelKey;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import more.MoreViewModelKeyResolver;
import app.news.NewsViewModelBinder;
import app.news.NewsViewModelProvider;
import com.google.gson.Gson;
import settings.SettingsViewModelKey;
import app.splash.SplashViewModelProvider;
import app.live.domain.LiveStreamSource;
import app.live.domain.SessionSource;
import app.tokens.TokenRepository;
import videos.ContentItemMapper;
import videos.PrtvViewModelFields;
import videos.PrtvViewModelKey;
import videos.VideosFragment;
import videos.VideosFragment2;
import videos.VideosViewModelFields;
import videos.VideosViewModelKey;
import com.cysanix.bridge.ui.compose.sheets.forms.BridgeFormViewModel;
import com.cysanix.bridge.ui.compose.sheets.selritia.BridgeSelriTiaViewModel;
import com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel;
import com.cysanix.fs2.auth.ElratecAuthProvider;
import com.cysanix.fs2.profile.core.domain.ProfileDataSource;
import com.cysanix.rugby.core.data.providers.RugbyDataSource;
import com.cysanix.rugby.premiership.auth.ui.AuthFragment;
import com.cysanix.rugby.premiership.auth.ui.AuthViewModel;
import com.cysanix.rugby.premiership.common.App;
import com.cysanix.rugby.premiership.features.auth.MyAccountViewModel;
import com.cysanix.rugby.premiership.features.auth.RegisterViewModel;
import com.cysanix.rugby.premiership.features.auth.ResetPasswordFragment;
import com.cysanix.rugby.premiership.features.auth.ResetPasswordViewModel;
import com.cysanix.rugby.premiership.features.auth.SignInFragment;
import com.cysanix.rugby.premiership.features.auth.SignInViewModel;
import com.cysanix.rugby.premiership.features.bridge.BridgeArticleViewModel;
import com.cysanix.rugby.premiership.features.bridge.BridgeFeedViewModel;
import com.cysanix.rugby.premiership.features.cms.RoundPreviewsViewModel;
import com.cysanix.rugby.premiership.features.cms.TeamNewsViewModel;
import com.cysanix.rugby.premiership.features.bellaVel.BellaVelFragment;
import com.cysanix.rugby.premiership.features.bellaVel.BellaVelViewModel;
import com.cysanix.rugby.premiership.features.bellaVel.matches.BellaVelMatchesViewModel;
import com.cysanix.rugby.premiership.features.bellaVel.related.BellaVelRelatedViewModel;
import com.cysanix.rugby.premiership.features.finals.FinalsFragment;
import com.cysanix.rugby.premiership.features.finals.FinalsViewModel;
import com.cysanix.rugby.premiership.features.fixtures.FixturesFilterFragment;
import com.cysanix.rugby.premiership.features.fixtures.FixturesFragment;
import com.cysanix.rugby.premiership.features.fixtures.FixturesViewModel;
import com.cysanix.rugby.premiership.features.fixtures.RoundFragment;
import com.cysanix.rugby.premiership.features.fixtures.RoundViewModel;
import com.cysanix.rugby.premiership.features.home.HomeFeedBuilder;
import com.cysanix.rugby.premiership.features.home.HomeFragment;
import com.cysanix.rugby.premiership.features.home.HomeViewModel;
import com.cysanix.rugby.premiership.features.main.MainActivity;
import com.cysanix.rugby.premiership.features.main.MainViewModel;
import com.cysanix.rugby.premiership.features.garreMex.GarreMexFragment;
import com.cysanix.rugby.premiership.features.garreMex.GarreMexViewModel;
import com.cysanix.rugby.premiership.features.garreMex.commentary.CommentaryViewModel;
import com.cysanix.rugby.premiership.features.garreMex.overview.OverviewViewModel;
import com.cysanix.rugby.premiership.features.garreMex.related.RelatedViewModel;
import com.cysanix.rugby.premiership.features.more.MoreFragment;
import com.cysanix.rugby.premiership.features.more.MoreViewModel;
import com.cysanix.rugby.premiership.features.news.NewsFragment;
import com.cysanix.rugby.premiership.features.news.NewsFragment2;
import com.cysanix.rugby.premiership.features.auth.AuthLandingViewModel;
import com.cysanix.rugby.premiership.features.auth.AuthLandingViewModelKey;
import com.cysanix.rugby.premiership.features.news.NewsViewModel;
import com.cysanix.rugby.premiership.features.notifications.NotificationsFragment;
import com.cysanix.rugby.premiership.features.notifications.NotificationsViewModel;
import com.cysanix.rugby.premiership.features.onboarding.OnboardingActivity;
import com.cysanix.rugby.premiership.features.onboarding.OnboardingFragment;
import com.cysanix.rugby.premiership.features.onboarding.OnboardingViewModel;
import com.cysanix.rugby.premiership.features.polls.PollsViewModel;
import com.cysanix.rugby.premiership.features.prtv.PRTVViewModel;
import com.cysanix.rugby.premiership.features.prtv.VideosViewModel;
import com.cysanix.rugby.premiership.features.settings.SettingsFragment;
import com.cysanix.rugby.premiership.features.settings.SettingsViewModel;
import com.cysanix.rugby.premiership.features.splash.SplashActivity;
import com.cysanix.rugby.premiership.features.splash.SplashViewModel;
import com.cysanix.rugby.premiership.features.tables.CompTablesViewModel;
import com.cysanix.rugby.premiership.features.tables.TablesFragment;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Entry point of the graph: the class is never instantiated itself, and every component is reached
 * from builder(), through AppComponentImpl and the nested builders below it.
 */
public abstract class DaggerAppComponent {
  /**
   * Returns a fresh Builder on each call, so two calls produce two independent graphs, each with
   * its own cached singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required input, an ApplicationContextModule, before any component exists;
   * build() refuses to run without it.
   */
  public static final class Builder {
    /**
     * Stays null until module() is called; build() checks this field rather than trusting the
     * caller.
     */
    private ApplicationContextModule module;

    private Builder() {
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, so a missing context module fails
     * here with a NullPointerException instead of later inside a provider. Returns this so calls
     * can be chained into build().
     */
    public Builder module(ApplicationContextModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Hands back the app-level component typed as BaseViewComponent; every later component in the
     * chain is reached from this object.
     */
    public BaseViewComponent build() {
      // Throws IllegalStateException when module() was never called. Without this check, the
      // providers for ids 2, 4 and 12 and bridgeClientId() would fail later when they ask the
      // module for a context.
      Preconditions.checkBuilderRequirement(module, ApplicationContextModule.class);
      return new AppComponentImpl(module);
    }
  }

  /**
   * App-wide component: owns the singleton providers that every lower component reads through its
   * appComponentImpl reference, and opens the retained component chain through
   * retainedComponentBuilder().
   */
  private static final class AppComponentImpl extends BaseViewComponent {
    /**
     * CoroutineDispatchers built by id 0, EmptyConfigInjector.emptyConfig(); it is passed into the
     * App, many view models, repositories and fragments, which all share the one cached instance.
     */
    private Provider<CoroutineDispatchers> clientProvider;

    /**
     * SharedPreferences built by id 2 from the application context; it is read by id 1 and by the
     * NotificationsPreferences and OnboardingPrefs helpers.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Despite its name this holds the Gson built by id 3, which id 1 reads when it builds the
     * ClientPreferencesStore.
     */
    private Provider<Gson> dataStoreProvider;

    /**
     * ClientPreferencesStore built by id 1 from the cached SharedPreferences and Gson.
     */
    private Provider<ClientPreferencesStore> preferencesRepoProvider;

    /**
     * Resources built by id 4 from the application context; only fragment-level helpers such as
     * HomeFeedBuilder and ContentItemMapper read it.
     */
    private Provider<Resources> resourcesProvider;

    /**
     * Holds the single NavigationEventBus (id 5), constructed directly rather than through an
     * injector; most view models and the notifications fragment receive this same instance.
     */
    private Provider<NavigationEventBus> repositoryProvider;

    /**
     * AuthRepository built by id 6.
     */
    private Provider<AuthRepository> authTokenProvider;

    /**
     * TokenRepository built by id 7 through TrackerProvider.provide(), whatever the field name
     * suggests.
     */
    private Provider<TokenRepository> signInHelperProvider;

    /**
     * TokenProvider built by id 8 through AuthRepositoryProvider.provide().
     */
    private Provider<TokenProvider> authStoreProvider;

    /**
     * BridgeDataSource built by id 9 through SettingsInjector.settings(); it is also the remote
     * source passed to every Bridge repository the view model component creates.
     */
    private Provider<BridgeDataSource> remoteSourceProvider;

    /**
     * RugbyDataSource built by id 10.
     */
    private Provider<RugbyDataSource> rugbyDataSourceProvider;

    /**
     * LiveStreamSource built by id 11 through CacheStoreInjector.cacheStore().
     */
    private Provider<LiveStreamSource> epSourceProvider;

    /**
     * ClientPreferencesApi built by id 12 from the application context through
     * RemoteApiInjector.remoteApi().
     */
    private Provider<ClientPreferencesApi> onboardingStoreProvider;

    /**
     * ElratecAuthProvider built by id 13; it is shared by the auth-related view models and by
     * GetKSessionUseCase.
     */
    private Provider<ElratecAuthProvider> elratecAuthProviderHolder;

    /**
     * TagsMediator built by id 14 through NotificationTagsInjector.notificationTags().
     */
    private Provider<TagsMediator> dmRepoProvider;

    /**
     * ProfileDataSource built by id 15.
     */
    private Provider<ProfileDataSource> profileDataSourceProvider;

    /**
     * SessionSource built by id 16 through CacheWriterInjector.cacheWriter(); only
     * GetKSessionUseCase reads it.
     */
    private Provider<SessionSource> epBridgeProvider;

    /**
     * A self-reference handed to every provider and child builder, so they can reach this
     * component's provider fields after construction.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Kept so that a context can be resolved on demand, by ids 2, 4 and 12 and by
     * bridgeClientId(), instead of being captured once here.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Only Builder.build() calls this, after it has checked that the module is non-null.
     */
    private AppComponentImpl(ApplicationContextModule appModuleParam) {
      this.applicationContextModule = appModuleParam;
      // Providers are only created here, not resolved, so building the component constructs no
      // singleton. Each one is built on its first get().
      initialize(appModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(ApplicationContextModule appModuleParam) {
      // Each binding is wrapped in DoubleCheck.provider, which runs the inner get() once and
      // returns the cached result after that, so for example every clientProvider.get() returns
      // the same CoroutineDispatchers. The fields are read lazily inside SingletonProvider.get(),
      // so the order of assignment below does not change any result. What matters is that every
      // field is set before the component is used.
      this.clientProvider = DoubleCheck.provider(new SingletonProvider<CoroutineDispatchers>(appComponentImpl, 0));
      this.sharedPreferencesProvider = DoubleCheck.provider(new SingletonProvider<SharedPreferences>(appComponentImpl, 2));
      this.dataStoreProvider = DoubleCheck.provider(new SingletonProvider<Gson>(appComponentImpl, 3));
      // Id 1 is assigned after ids 2 and 3, but it would work in any order here, because it reads
      // those two fields only when it is first resolved.
      this.preferencesRepoProvider = DoubleCheck.provider(new SingletonProvider<ClientPreferencesStore>(appComponentImpl, 1));
      this.resourcesProvider = DoubleCheck.provider(new SingletonProvider<Resources>(appComponentImpl, 4));
      this.repositoryProvider = DoubleCheck.provider(new SingletonProvider<NavigationEventBus>(appComponentImpl, 5));
      this.authTokenProvider = DoubleCheck.provider(new SingletonProvider<AuthRepository>(appComponentImpl, 6));
      this.signInHelperProvider = DoubleCheck.provider(new SingletonProvider<TokenRepository>(appComponentImpl, 7));
      this.authStoreProvider = DoubleCheck.provider(new SingletonProvider<TokenProvider>(appComponentImpl, 8));
      this.remoteSourceProvider = DoubleCheck.provider(new SingletonProvider<BridgeDataSource>(appComponentImpl, 9));
      this.rugbyDataSourceProvider = DoubleCheck.provider(new SingletonProvider<RugbyDataSource>(appComponentImpl, 10));
      this.epSourceProvider = DoubleCheck.provider(new SingletonProvider<LiveStreamSource>(appComponentImpl, 11));
      this.onboardingStoreProvider = DoubleCheck.provider(new SingletonProvider<ClientPreferencesApi>(appComponentImpl, 12));
      this.elratecAuthProviderHolder = DoubleCheck.provider(new SingletonProvider<ElratecAuthProvider>(appComponentImpl, 13));
      this.dmRepoProvider = DoubleCheck.provider(new SingletonProvider<TagsMediator>(appComponentImpl, 14));
      this.profileDataSourceProvider = DoubleCheck.provider(new SingletonProvider<ProfileDataSource>(appComponentImpl, 15));
      this.epBridgeProvider = DoubleCheck.provider(new SingletonProvider<SessionSource>(appComponentImpl, 16));
    }

    /**
     * Gives the App its CoroutineDispatchers and returns the same instance. This is the only field
     * the App receives from this graph.
     */
    private App injectApp2(App instance) {
      AppConfigInjector.setConfig(instance, clientProvider.get());
      return instance;
    }

    /**
     * Recomputed on every call from the application context, with no caching. Each view model that
     * takes a client id, such as HomeViewModel, FinalsViewModel or SignInViewModel, triggers its
     * own BridgeClientIdInjector call.
     */
    private String bridgeClientId() {
      return BridgeClientIdInjector.bridgeClientId(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    @Override
    public void injectApp(App app) {
      // Delegates to injectApp2 and drops its return value, because the caller already holds the
      // App.
      injectApp2(app);
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(appComponentImpl);
    }

    // Creates the singleton binding selected by id.
    private static final class SingletonProvider<T> implements Provider<T> {
      /**
       * Back-reference through which the switch cases reach the other cached providers and the
       * context module.
       */
      private final AppComponentImpl appComponentImpl;

      /**
       * Selects the switch case in get(); it is fixed at construction and should match the type
       * argument given in initialize().
       */
      private final int id;

      SingletonProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      /**
       * Maps an id to the call that builds it. Ids 0 to 16 are valid and any other id throws
       * AssertionError. The cast to T is unchecked, so the id passed in initialize() must name the
       * case that really builds T. A swapped id still compiles and fails later, with a
       * ClassCastException where the caller uses the value rather than here. Dependencies are
       * fetched through the other cached providers, so id 1 receives the same SharedPreferences
       * and Gson as every other consumer.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case calls exactly one factory and casts the result. For example, the first
        // preferencesRepoProvider.get() reaches id 1, which resolves id 2 from the context and id
        // 3 from GsonInjector, caches both, and then caches the store. A second call returns the
        // cached store without touching ids 2 or 3.
        switch (id) {
          case 0:
          return (T) EmptyConfigInjector.emptyConfig();

          case 1:
          return (T) LocalStoreInjector.localStore(appComponentImpl.sharedPreferencesProvider.get(), appComponentImpl.dataStoreProvider.get());

          case 2:
          // Each resolution asks the module for the application context afresh. Because of the
          // DoubleCheck wrapper, this runs only once per component.
          return (T) PreferencesInjector.preferences(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 3:
          return (T) GsonInjector.gson();

          case 4:
          return (T) ResourcesInjector.resources(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 5:
          // The only singleton constructed with new instead of a factory call, so changing its
          // constructor needs a change here.
          return (T) new NavigationEventBus();

          case 6:
          return (T) AuthRepositoryInjector.authRepository();

          case 7:
          return (T) TrackerProvider.provide();

          case 8:
          return (T) AuthRepositoryProvider.provide();

          case 9:
          return (T) SettingsInjector.settings();

          case 10:
          return (T) RugbyDataSourceInjector.rugbyDataSource();

          case 11:
          return (T) CacheStoreInjector.cacheStore();

          case 12:
          return (T) RemoteApiInjector.remoteApi(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.applicationContextModule));

          case 13:
          return (T) AuthProviderInjector.authProvider();

          case 14:
          return (T) NotificationTagsInjector.notificationTags();

          case 15:
          return (T) ProfileDataSourceInjector.profileDataSource();

          case 16:
          return (T) CacheWriterInjector.cacheWriter();

          // Reached only if an id outside 0 to 16 is used in initialize(); the id is the message
          // of the AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component: holds one cached ActivityRetainedLifecycle and hands out activity builders
   * that carry both itself and the app component.
   */
  private static final class ActivityRetainedComponentImpl extends BaseFragmentComponent {
    /**
     * Holds the lifecycle for this retained component; because of the DoubleCheck wrapper,
     * repeated calls to getActivityRetainedLifecycle() return one instance per retained component.
     */
    private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Only id 0 exists at this level, and the cached wrapper makes the lifecycle lazy: nothing
      // is built until getActivityRetainedLifecycle() is first called.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedProvider<ActivityRetainedLifecycle>(appComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through the Hilt lifecycle module factory; later
      // calls return that same object.
      return activityRetainedLifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new ActivityCBuilder, but every activity component built from it
      // shares this retained component.
      return new ActivityCBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    /**
     * Single-case provider for the retained scope; it keeps the same id-switch shape as the
     * app-level provider.
     */
    private static final class ActivityRetainedProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      /**
       * Only 0 is accepted in get(); no other id is ever passed at this level.
       */
      private final int id;

      ActivityRetainedProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Guards the unchecked cast below: any id but 0 throws AssertionError instead of returning
        // a lifecycle under the wrong type.
        if (id != 0) {
          throw new AssertionError(id);
        }
        return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  /**
   * View model component: one ViewModelProvider per view model (ids 0 to 34), a name-keyed map
   * over them, and helpers that build a fresh repository for each view model that needs one.
   */
  private static final class ViewModelComponentImpl extends BaseViewModelComponent {
    /**
     * These 35 provider fields are not wrapped in DoubleCheck, so each get() constructs a new view
     * model. Only the app-level dependencies passed into each constructor are shared.
     */
    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<BridgeArticleViewModel> bridgeArticleViewModelProvider;

    private Provider<BridgeFeedViewModel> bridgeFeedViewModelProvider;

    private Provider<BridgeFormViewModel> bridgeFormViewModelProvider;

    private Provider<BridgeSelriTiaViewModel> bridgeSelriTiaViewModelProvider;

    private Provider<BridgePollViewModel> bridgePollViewModelProvider;

    private Provider<CommentaryViewModel> commentaryViewModelProvider;

    private Provider<CompTablesViewModel> compTablesViewModelProvider;

    private Provider<BellaVelMatchesViewModel> bellaVelMatchesViewModelProvider;

    private Provider<BellaVelRelatedViewModel> bellaVelRelatedViewModelProvider;

    private Provider<BellaVelViewModel> bellaVelViewModelProvider;

    private Provider<FinalsViewModel> finalsViewModelProvider;

    private Provider<FixturesViewModel> fixturesViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<GarreMexViewModel> garreMexViewModelProvider;

    private Provider<MoreViewModel> moreViewModelProvider;

    private Provider<MyAccountViewModel> myAccountViewModelProvider;

    private Provider<NewsViewModel> newsViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<OnboardingViewModel> onboardingViewModelProvider;

    private Provider<OverviewViewModel> overviewViewModelProvider;

    private Provider<PRTVViewModel> prtvViewModelProvider;

    private Provider<PollsViewModel> pollsViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<RelatedViewModel> relatedViewModelProvider;

    private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

    private Provider<RoundPreviewsViewModel> roundPreviewsViewModelProvider;

    private Provider<RoundViewModel> roundViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SignInViewModel> signInViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<TeamNewsViewModel> teamNewsViewModelProvider;

    private Provider<VideosViewModel> videosViewModelProvider;

    private Provider<AuthLandingViewModel> authLandingViewModelProvider;

    /**
     * Self-reference passed to every ViewModelProvider, so the switch cases can call the private
     * repository helpers.
     */
    private final ViewModelComponentImpl viewModelComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Retained component stored and passed into each provider; no switch case reads it.
     */
    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Only ViewModelCBuilder.build() calls this, after it has checked that both the
     * SavedStateHandle and the ViewModelLifecycle are non-null.
     */
    private ViewModelComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Builds a new GetKSessionUseCase on each call from the shared ElratecAuthProvider and
     * SessionSource; MainViewModel (id 14) is its only caller.
     */
    private GetKSessionUseCase getAuthorizationHelper() {
      return new GetKSessionUseCase(appComponentImpl.elratecAuthProviderHolder.get(), appComponentImpl.epBridgeProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      // Ids run from 0 to 34 in the same order as the switch in ViewModelProvider.get(), and
      // creating these providers builds no view model.
      this.authViewModelProvider = new ViewModelProvider<AuthViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.bridgeArticleViewModelProvider = new ViewModelProvider<BridgeArticleViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.bridgeFeedViewModelProvider = new ViewModelProvider<BridgeFeedViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.bridgeFormViewModelProvider = new ViewModelProvider<BridgeFormViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.bridgeSelriTiaViewModelProvider = new ViewModelProvider<BridgeSelriTiaViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      this.bridgePollViewModelProvider = new ViewModelProvider<BridgePollViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
      this.commentaryViewModelProvider = new ViewModelProvider<CommentaryViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
      this.compTablesViewModelProvider = new ViewModelProvider<CompTablesViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 7);
      this.bellaVelMatchesViewModelProvider = new ViewModelProvider<BellaVelMatchesViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 8);
      this.bellaVelRelatedViewModelProvider = new ViewModelProvider<BellaVelRelatedViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 9);
      this.bellaVelViewModelProvider = new ViewModelProvider<BellaVelViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 10);
      this.finalsViewModelProvider = new ViewModelProvider<FinalsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 11);
      this.fixturesViewModelProvider = new ViewModelProvider<FixturesViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 12);
      this.homeViewModelProvider = new ViewModelProvider<HomeViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 13);
      this.mainViewModelProvider = new ViewModelProvider<MainViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 14);
      this.garreMexViewModelProvider = new ViewModelProvider<GarreMexViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 15);
      this.moreViewModelProvider = new ViewModelProvider<MoreViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 16);
      this.myAccountViewModelProvider = new ViewModelProvider<MyAccountViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 17);
      this.newsViewModelProvider = new ViewModelProvider<NewsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 18);
      this.notificationsViewModelProvider = new ViewModelProvider<NotificationsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 19);
      this.onboardingViewModelProvider = new ViewModelProvider<OnboardingViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 20);
      this.overviewViewModelProvider = new ViewModelProvider<OverviewViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 21);
      this.prtvViewModelProvider = new ViewModelProvider<PRTVViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 22);
      this.pollsViewModelProvider = new ViewModelProvider<PollsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 23);
      this.registerViewModelProvider = new ViewModelProvider<RegisterViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 24);
      this.relatedViewModelProvider = new ViewModelProvider<RelatedViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 25);
      this.resetPasswordViewModelProvider = new ViewModelProvider<ResetPasswordViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 26);
      this.roundPreviewsViewModelProvider = new ViewModelProvider<RoundPreviewsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 27);
      this.roundViewModelProvider = new ViewModelProvider<RoundViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 28);
      this.settingsViewModelProvider = new ViewModelProvider<SettingsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 29);
      this.signInViewModelProvider = new ViewModelProvider<SignInViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 30);
      this.splashViewModelProvider = new ViewModelProvider<SplashViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 31);
      this.teamNewsViewModelProvider = new ViewModelProvider<TeamNewsViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 32);
      this.videosViewModelProvider = new ViewModelProvider<VideosViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 33);
      this.authLandingViewModelProvider = new ViewModelProvider<AuthLandingViewModel>(appComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 34);
    }

    /**
     * Returns a new ArticlesRepository on each call, built from the shared BridgeDataSource and
     * CoroutineDispatchers; GarreMexViewModel (id 15) is its only caller.
     */
    private ArticlesRepository getAuthViewModelStore() {
      return new ArticlesRepository(appComponentImpl.remoteSourceProvider.get(), appComponentImpl.clientProvider.get());
    }

    /**
     * Like the helpers after it, this builds a new repository per call, so two view models never
     * share a repository instance even though they share its remote source and dispatchers. For
     * example, HomeViewModel and BridgeArticleViewModel each get their own
     * BridgeArticleRepository.
     */
    private BridgeArticleRepository getBridgeArticleRepository() {
      return new BridgeArticleRepository(appComponentImpl.remoteSourceProvider.get(), appComponentImpl.clientProvider.get());
    }

    /**
     * Used by three view models (ids 2, 11 and 33), each receiving its own FeedRepository.
     */
    private FeedRepository getFeedRepository() {
      return new FeedRepository(appComponentImpl.remoteSourceProvider.get(), appComponentImpl.clientProvider.get());
    }

    /**
     * Used by ids 11, 12, 13 and 15; each call builds a separate instance.
     */
    private CampaignBlockRepository getCampaignBlockRepository() {
      return new CampaignBlockRepository(appComponentImpl.remoteSourceProvider.get(), appComponentImpl.clientProvider.get());
    }

    /**
     * BridgePollViewModel (id 5) is its only caller.
     */
    private PollBlockRepository getPollBlockRepository() {
      return new PollBlockRepository(appComponentImpl.remoteSourceProvider.get(), appComponentImpl.clientProvider.get());
    }

    /**
     * PollsViewModel (id 23) is its only caller.
     */
    private PollRepository getPollRepository() {
      return new PollRepository(appComponentImpl.remoteSourceProvider.get(), appComponentImpl.clientProvider.get());
    }

    /**
     * Wraps the shared SharedPreferences in a new NotificationsPreferences on each call;
     * GarreMexViewModel and RoundViewModel each receive their own wrapper around the same
     * preferences.
     */
    private NotificationsPreferences getNotificationsPreferences() {
      return new NotificationsPreferences(appComponentImpl.sharedPreferencesProvider.get());
    }

    /**
     * Builds OnboardingPrefs from the shared SharedPreferences; it is used by MainViewModel.
     * FragmentComponentImpl has its own copy of this helper for OnboardingFragment.
     */
    private OnboardingPrefs getOnboardingPrefs() {
      return new OnboardingPrefs(appComponentImpl.sharedPreferencesProvider.get());
    }

    /**
     * Combines three app singletons, the ClientPreferencesStore, TagsMediator and
     * CoroutineDispatchers, into a new syncer on each call; MainViewModel is its only caller.
     */
    private NotificationTagsSyncer getNotificationTagsSyncer() {
      return new NotificationTagsSyncer(appComponentImpl.preferencesRepoProvider.get(), appComponentImpl.dmRepoProvider.get(), appComponentImpl.clientProvider.get());
    }

    @Override
    public Map getHiltViewModelMap() {
      return MapBuilder.<String, Provider<?>>newMapBuilder(34).put("com.cysanix.rugby.premiership.auth.ui.AuthViewModel", authViewModelProvider).put("com.cysanix.rugby.premiership.features.bridge.BridgeArticleViewModel", bridgeArticleViewModelProvider).put("com.cysanix.rugby.premiership.features.bridge.BridgeFeedViewModel", bridgeFeedViewModelProvider).put("com.cysanix.bridge.ui.compose.sheets.forms.BridgeFormViewModel", bridgeFormViewModelProvider).put("com.cysanix.bridge.ui.compose.sheets.selritia.BridgeSelriTiaViewModel", bridgeSelriTiaViewModelProvider).put("com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel", bridgePollViewModelProvider).put("com.cysanix.rugby.premiership.features.garreMex.commentary.CommentaryViewModel", commentaryViewModelProvider).put("com.cysanix.rugby.premiership.features.tables.CompTablesViewModel", compTablesViewModelProvider).put("com.cysanix.rugby.premiership.features.bellaVel.matches.BellaVelMatchesViewModel", bellaVelMatchesViewModelProvider).put("com.cysanix.rugby.premiership.features.bellaVel.related.BellaVelRelatedViewModel", bellaVelRelatedViewModelProvider).put("com.cysanix.rugby.premiership.features.bellaVel.BellaVelViewModel", bellaVelViewModelProvider).put("com.cysanix.rugby.premiership.features.finals.FinalsViewModel", finalsViewModelProvider).put("com.cysanix.rugby.premiership.features.fixtures.FixturesViewModel", fixturesViewModelProvider).put("com.cysanix.rugby.premiership.features.home.HomeViewModel", homeViewModelProvider).put("com.cysanix.rugby.premiership.features.main.MainViewModel", mainViewModelProvider).put("com.cysanix.rugby.premiership.features.garreMex.GarreMexViewModel", garreMexViewModelProvider).put("com.cysanix.rugby.premiership.features.more.MoreViewModel", moreViewModelProvider).put("com.cysanix.rugby.premiership.features.auth.MyAccountViewModel", myAccountViewModelProvider).put("com.cysanix.rugby.premiership.features.news.NewsViewModel", newsViewModelProvider).put("com.cysanix.rugby.premiership.features.notifications.NotificationsViewModel", notificationsViewModelProvider).put("com.cysanix.rugby.premiership.features.onboarding.OnboardingViewModel", onboardingViewModelProvider).put("com.cysanix.rugby.premiership.features.garreMex.overview.OverviewViewModel", overviewViewModelProvider).put("com.cysanix.rugby.premiership.features.prtv.PRTVViewModel", prtvViewModelProvider).put("com.cysanix.rugby.premiership.features.polls.PollsViewModel", pollsViewModelProvider).put("com.cysanix.rugby.premiership.features.auth.RegisterViewModel", registerViewModelProvider).put("com.cysanix.rugby.premiership.features.garreMex.related.RelatedViewModel", relatedViewModelProvider).put("com.cysanix.rugby.premiership.features.auth.ResetPasswordViewModel", resetPasswordViewModelProvider).put("com.cysanix.rugby.premiership.features.cms.RoundPreviewsViewModel", roundPreviewsViewModelProvider).put("com.cysanix.rugby.premiership.features.fixtures.RoundViewModel", roundViewModelProvider).put("com.cysanix.rugby.premiership.features.settings.SettingsViewModel", settingsViewModelProvider).put("com.cysanix.rugby.premiership.features.auth.SignInViewModel", signInViewModelProvider).put("com.cysanix.rugby.premiership.features.splash.SplashViewModel", splashViewModelProvider).put("com.cysanix.rugby.premiership.features.cms.TeamNewsViewModel", teamNewsViewModelProvider).put("com.cysanix.rugby.premiership.features.prtv.VideosViewModel", videosViewModelProvider).put("com.cysanix.rugby.premiership.features.auth.AuthLandingViewModel", authLandingViewModelProvider).build();
    }

    /**
     * Builds one view model per get(), choosing the constructor by id; the type argument and the
     * id chosen in initialize() must agree, since the cast to T is unchecked.
     */
    private static final class ViewModelProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelComponentImpl viewModelComponentImpl;

      /**
       * Fixed at construction; it picks one of cases 0 to 34 in get().
       */
      private final int id;

      ViewModelProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // App-level dependencies come from the cached providers, so they are shared. Repositories,
        // helper objects, schedulers and the client id are produced per call. For example, two
        // get() calls for id 13 give two HomeViewModels with the same BridgeDataSource but
        // different CampaignBlockRepository instances.
        switch (id) {
          case 0: // com.cysanix.rugby.premiership.auth.ui.AuthViewModel 
          // Takes all four of its dependencies from app-level singletons: AuthRepository,
          // TokenRepository, TokenProvider and CoroutineDispatchers.
          return (T) new AuthViewModel(appComponentImpl.authTokenProvider.get(), appComponentImpl.signInHelperProvider.get(), appComponentImpl.authStoreProvider.get(), appComponentImpl.clientProvider.get());

          case 1: // com.cysanix.rugby.premiership.features.bridge.BridgeArticleViewModel 
          return (T) new BridgeArticleViewModel(appComponentImpl.clientProvider.get(), viewModelComponentImpl.getBridgeArticleRepository());

          case 2: // com.cysanix.rugby.premiership.features.bridge.BridgeFeedViewModel 
          return (T) new BridgeFeedViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.clientProvider.get(), viewModelComponentImpl.getFeedRepository());

          case 3: // com.cysanix.bridge.ui.compose.sheets.forms.BridgeFormViewModel 
          return (T) new BridgeFormViewModel(appComponentImpl.clientProvider.get());

          case 4: // com.cysanix.bridge.ui.compose.sheets.selritia.BridgeSelriTiaViewModel 
          return (T) new BridgeSelriTiaViewModel(appComponentImpl.clientProvider.get());

          case 5: // com.cysanix.bridge.ui.compose.sheets.polls.BridgePollViewModel 
          return (T) new BridgePollViewModel(appComponentImpl.clientProvider.get(), appComponentImpl.remoteSourceProvider.get(), viewModelComponentImpl.getPollBlockRepository());

          case 6: // com.cysanix.rugby.premiership.features.garreMex.commentary.CommentaryViewModel 
          // The IO and main-thread schedulers come from static injector calls on each construction
          // rather than from a cached provider.
          return (T) new CommentaryViewModel(appComponentImpl.rugbyDataSourceProvider.get(), IoSchedulerInjector.ioScheduler(), MainThreadSchedulerInjector.mainThreadScheduler());

          case 7: // com.cysanix.rugby.premiership.features.tables.CompTablesViewModel 
          return (T) new CompTablesViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.rugbyDataSourceProvider.get(), appComponentImpl.clientProvider.get());

          case 8: // com.cysanix.rugby.premiership.features.bellaVel.matches.BellaVelMatchesViewModel 
          return (T) new BellaVelMatchesViewModel(appComponentImpl.rugbyDataSourceProvider.get(), appComponentImpl.repositoryProvider.get(), appComponentImpl.clientProvider.get());

          case 9: // com.cysanix.rugby.premiership.features.bellaVel.related.BellaVelRelatedViewModel 
          // Argument order matters for these positional constructors: the client id is second
          // here, and in HomeViewModel it is first.
          return (T) new BellaVelRelatedViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.bridgeClientId(), IoSchedulerInjector.ioScheduler(), MainThreadSchedulerInjector.mainThreadScheduler(), appComponentImpl.remoteSourceProvider.get());

          case 10: // com.cysanix.rugby.premiership.features.bellaVel.BellaVelViewModel 
          return (T) new BellaVelViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.preferencesRepoProvider.get());

          case 11: // com.cysanix.rugby.premiership.features.finals.FinalsViewModel 
          return (T) new FinalsViewModel(viewModelComponentImpl.getFeedRepository(), viewModelComponentImpl.getCampaignBlockRepository(), appComponentImpl.clientProvider.get(), appComponentImpl.repositoryProvider.get(), appComponentImpl.bridgeClientId());

          case 12: // com.cysanix.rugby.premiership.features.fixtures.FixturesViewModel 
          return (T) new FixturesViewModel(appComponentImpl.rugbyDataSourceProvider.get(), appComponentImpl.repositoryProvider.get(), appComponentImpl.clientProvider.get(), viewModelComponentImpl.getCampaignBlockRepository(), appComponentImpl.bridgeClientId());

          case 13: // com.cysanix.rugby.premiership.features.home.HomeViewModel 
          // Takes nine dependencies, including two new repositories built just for this instance.
          return (T) new HomeViewModel(appComponentImpl.bridgeClientId(), appComponentImpl.remoteSourceProvider.get(), appComponentImpl.repositoryProvider.get(), appComponentImpl.preferencesRepoProvider.get(), appComponentImpl.rugbyDataSourceProvider.get(), appComponentImpl.epSourceProvider.get(), appComponentImpl.clientProvider.get(), viewModelComponentImpl.getCampaignBlockRepository(), viewModelComponentImpl.getBridgeArticleRepository());

          case 14: // com.cysanix.rugby.premiership.features.main.MainViewModel 
          // Has the largest dependency list, with thirteen arguments that mix singletons, three
          // new helpers (OnboardingPrefs, NotificationTagsSyncer and GetKSessionUseCase), a
          // recomputed client id and fresh schedulers.
          return (T) new MainViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.onboardingStoreProvider.get(), appComponentImpl.preferencesRepoProvider.get(), viewModelComponentImpl.getOnboardingPrefs(), appComponentImpl.elratecAuthProviderHolder.get(), viewModelComponentImpl.getNotificationTagsSyncer(), appComponentImpl.remoteSourceProvider.get(), appComponentImpl.profileDataSourceProvider.get(), appComponentImpl.bridgeClientId(), IoSchedulerInjector.ioScheduler(), MainThreadSchedulerInjector.mainThreadScheduler(), appComponentImpl.clientProvider.get(), viewModelComponentImpl.getAuthorizationHelper());

          case 15: // com.cysanix.rugby.premiership.features.garreMex.GarreMexViewModel 
          // The only view model that takes the ArticlesRepository from getAuthViewModelStore().
          return (T) new GarreMexViewModel(appComponentImpl.rugbyDataSourceProvider.get(), viewModelComponentImpl.getNotificationsPreferences(), appComponentImpl.repositoryProvider.get(), appComponentImpl.dmRepoProvider.get(), appComponentImpl.clientProvider.get(), viewModelComponentImpl.getCampaignBlockRepository(), viewModelComponentImpl.getAuthViewModelStore(), appComponentImpl.bridgeClientId());

          case 16: // com.cysanix.rugby.premiership.features.more.MoreViewModel 
          return (T) new MoreViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.preferencesRepoProvider.get());

          case 17: // com.cysanix.rugby.premiership.features.auth.MyAccountViewModel 
          return (T) new MyAccountViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.authTokenProvider.get(), appComponentImpl.elratecAuthProviderHolder.get(), appComponentImpl.clientProvider.get());

          case 18: // com.cysanix.rugby.premiership.features.news.NewsViewModel 
          return (T) new NewsViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.bridgeClientId(), IoSchedulerInjector.ioScheduler(), MainThreadSchedulerInjector.mainThreadScheduler(), appComponentImpl.remoteSourceProvider.get(), appComponentImpl.preferencesRepoProvider.get());

          case 19: // com.cysanix.rugby.premiership.features.notifications.NotificationsViewModel 
          return (T) new NotificationsViewModel(appComponentImpl.dmRepoProvider.get(), appComponentImpl.clientProvider.get());

          case 20: // com.cysanix.rugby.premiership.features.onboarding.OnboardingViewModel 
          return (T) new OnboardingViewModel(appComponentImpl.preferencesRepoProvider.get(), appComponentImpl.elratecAuthProviderHolder.get(), appComponentImpl.onboardingStoreProvider.get(), IoSchedulerInjector.ioScheduler(), MainThreadSchedulerInjector.mainThreadScheduler());

          case 21: // com.cysanix.rugby.premiership.features.garreMex.overview.OverviewViewModel 
          // Needs no dependencies, so this case only instantiates the class.
          return (T) new OverviewViewModel();

          case 22: // com.cysanix.rugby.premiership.features.prtv.PRTVViewModel 
          return (T) new PRTVViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.bridgeClientId(), appComponentImpl.remoteSourceProvider.get(), appComponentImpl.elratecAuthProviderHolder.get(), appComponentImpl.epSourceProvider.get(), appComponentImpl.clientProvider.get());

          case 23: // com.cysanix.rugby.premiership.features.polls.PollsViewModel 
          return (T) new PollsViewModel(appComponentImpl.bridgeClientId(), viewModelComponentImpl.getPollRepository());

          case 24: // com.cysanix.rugby.premiership.features.auth.RegisterViewModel 
          return (T) new RegisterViewModel(appComponentImpl.repositoryProvider.get());

          case 25: // com.cysanix.rugby.premiership.features.garreMex.related.RelatedViewModel 
          return (T) new RelatedViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.bridgeClientId(), IoSchedulerInjector.ioScheduler(), MainThreadSchedulerInjector.mainThreadScheduler(), appComponentImpl.remoteSourceProvider.get());

          case 26: // com.cysanix.rugby.premiership.features.auth.ResetPasswordViewModel 
          return (T) new ResetPasswordViewModel(appComponentImpl.elratecAuthProviderHolder.get(), appComponentImpl.clientProvider.get());

          case 27: // com.cysanix.rugby.premiership.features.cms.RoundPreviewsViewModel 
          return (T) new RoundPreviewsViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.bridgeClientId(), IoSchedulerInjector.ioScheduler(), MainThreadSchedulerInjector.mainThreadScheduler(), appComponentImpl.remoteSourceProvider.get());

          case 28: // com.cysanix.rugby.premiership.features.fixtures.RoundViewModel 
          // Here the schedulers come first, ahead of the data source; RoundViewModel's constructor
          // order differs from that of CommentaryViewModel.
          return (T) new RoundViewModel(IoSchedulerInjector.ioScheduler(), MainThreadSchedulerInjector.mainThreadScheduler(), appComponentImpl.rugbyDataSourceProvider.get(), appComponentImpl.repositoryProvider.get(), viewModelComponentImpl.getNotificationsPreferences(), appComponentImpl.dmRepoProvider.get(), appComponentImpl.clientProvider.get());

          case 29: // com.cysanix.rugby.premiership.features.settings.SettingsViewModel 
          return (T) new SettingsViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.authTokenProvider.get(), appComponentImpl.elratecAuthProviderHolder.get(), appComponentImpl.clientProvider.get(), appComponentImpl.preferencesRepoProvider.get());

          case 30: // com.cysanix.rugby.premiership.features.auth.SignInViewModel 
          return (T) new SignInViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.authTokenProvider.get(), appComponentImpl.elratecAuthProviderHolder.get(), appComponentImpl.signInHelperProvider.get(), appComponentImpl.clientProvider.get(), appComponentImpl.bridgeClientId());

          case 31: // com.cysanix.rugby.premiership.features.splash.SplashViewModel 
          return (T) new SplashViewModel(appComponentImpl.clientProvider.get());

          case 32: // com.cysanix.rugby.premiership.features.cms.TeamNewsViewModel 
          return (T) new TeamNewsViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.bridgeClientId(), IoSchedulerInjector.ioScheduler(), MainThreadSchedulerInjector.mainThreadScheduler(), appComponentImpl.remoteSourceProvider.get());

          case 33: // com.cysanix.rugby.premiership.features.prtv.VideosViewModel 
          return (T) new VideosViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.bridgeClientId(), appComponentImpl.remoteSourceProvider.get(), appComponentImpl.epSourceProvider.get(), appComponentImpl.clientProvider.get(), viewModelComponentImpl.getFeedRepository());

          case 34: // com.cysanix.rugby.premiership.features.auth.AuthLandingViewModel
          return (T) new AuthLandingViewModel(appComponentImpl.repositoryProvider.get(), appComponentImpl.elratecAuthProviderHolder.get());

          // Reached only for an id outside 0 to 34.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity component: connects activities to view model creation through
   * getHiltInternalFactoryFactory(), and connects them to fragments through
   * fragmentComponentBuilder().
   */
  private static final class ActivityComponentImpl extends AppComponentBase {
    private final ActivityComponentImpl activityComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * The Activity argument is accepted but not stored; only the two parent components are kept.
     */
    private ActivityComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the current view model key set with a new ViewModelCBuilder, so every view model
      // component made through this factory shares this component's app and retained parents.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(appComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public void inject(OnboardingActivity arg0) {
    }

    @Override
    public void inject(MainActivity arg0) {
    }

    @Override
    public void inject(SplashActivity arg0) {
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new builder that carries this activity component; fragments built from
      // it delegate view model creation back here.
      return new FragmentCBuilder(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    /**
     * Adds 35 keys, one per entry in the view model component's getHiltViewModelMap(), and is rebuilt
     * on every call. A view model added to or removed from one list needs the same change in the
     * other.
     */
    public Set getViewModelKeys() {
      return SetBuilder.<Object>newSetBuilder(34).add(AuthViewModelProvider.provide()).add(BridgeArticleViewModelNameProvider.getViewModel()).add(BridgeFeedViewModelNameProvider.getViewModel()).add(BridgeFormViewModelProvider.resolveViewModelName()).add(SelriTiaViewModelLookup.resolveViewModelName()).add(BridgePollViewModelKey.getKey()).add(CommentaryViewModelKey.getKey()).add(CompTablesViewModelKey.getKey()).add(BellaVelMatchesViewModelKey.getViewModelKey()).add(BellaVelRelatedViewModelKey.getViewModelKey()).add(BellaVelViewModelKey.getKey()).add(FinalsViewModelNameHolder.getViewModelClassName()).add(FixturesViewModelResolver.resolveViewModel()).add(HomeViewModelKey.getKey()).add(MainViewModelKey.getKey()).add(GarreMexViewModelProvider.getViewModel()).add(MoreViewModelKeyResolver.resolveViewModelKey()).add(MyAccountViewModelNameProvider.getViewModelName()).add(NewsViewModelProvider.provide()).add(NotificationsViewModelResolver.getViewModelClass()).add(OnboardingViewModelLookup.getViewModelInstance()).add(OverviewViewModelKeyResolver.resolve()).add(PrtvViewModelKey.getKey()).add(PollsViewModelKey.resolveViewModelName()).add(RegisterViewModelNameProvider.getViewModelName()).add(RelatedViewModelKey.getKey()).add(ResetPasswordViewModelNameProvider.getViewModelName()).add(RoundPreviewsViewModelProvider.getKey()).add(RoundViewModelResolver.resolveViewModel()).add(SettingsViewModelKey.getKey()).add(SignInViewModelNameProvider.getViewModelName()).add(SplashViewModelProvider.provide()).add(TeamNewsViewModelProvider.getKey()).add(VideosViewModelKey.getKey()).add(AuthLandingViewModelKey.getKey()).build();
    }
  }

  /**
   * Fragment component: sets fields on the fragment types that need them, using app singletons and
   * small helpers built per injection. Many overloads are empty and set nothing.
   */
  private static final class FragmentComponentImpl extends BaseActivityComponent {
    private final FragmentComponentImpl fragmentComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    /**
     * The Fragment argument is accepted but not stored; only the parent components are kept.
     */
    private FragmentComponentImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    /**
     * Builds a new HomeFeedBuilder from the shared Resources and CoroutineDispatchers for each
     * HomeFragment injection.
     */
    private HomeFeedBuilder getHomeFeedBuilder() {
      return new HomeFeedBuilder(appComponentImpl.resourcesProvider.get(), appComponentImpl.clientProvider.get());
    }

    private TablesFragment injectTablesFragment2(TablesFragment instance) {
      // TablesFragment receives only the shared ClientPreferencesStore.
      TablesFragmentMembersInjector.injectPreferences(instance, appComponentImpl.preferencesRepoProvider.get());
      return instance;
    }

    private FinalsFragment injectFinalsFragment2(FinalsFragment instance) {
      FinalsFragmentInjections.injectDispatchers(instance, appComponentImpl.clientProvider.get());
      return instance;
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // HomeFragment receives two fields: a new feed builder and the shared dispatchers.
      HomeFragmentMembersInjector.injectHomeFeedBuilder(instance, getHomeFeedBuilder());
      HomeFragmentMembersInjector.injectDispatchers(instance, appComponentImpl.clientProvider.get());
      return instance;
    }

    private NewsFragment2 injectNewsFragment2(NewsFragment2 instance) {
      // NewsFragment2 receives the shared ClientPreferencesStore through NewsViewModelBinder.
      NewsViewModelBinder.bindViewModel(instance, appComponentImpl.preferencesRepoProvider.get());
      return instance;
    }

    private NotificationsFragment injectNotificationsFragment2(NotificationsFragment instance) {
      // NotificationsFragment receives the shared NavigationEventBus through setViewModelFactory.
      NotificationsFragmentFieldInjector.setViewModelFactory(instance, appComponentImpl.repositoryProvider.get());
      return instance;
    }

    private OnboardingFragment injectOnboardingFragment2(OnboardingFragment instance) {
      // OnboardingFragment receives a new OnboardingPrefs wrapper around the shared
      // SharedPreferences.
      OnboardingInjections.injectViewModelFactory(instance, getOnboardingPrefs());
      return instance;
    }

    private VideosFragment injectVideosFragment(VideosFragment instance) {
      // VideosFragment receives two fields, the shared dispatchers and a new ContentItemMapper;
      // VideosFragment2 receives only the dispatchers.
      PrtvViewModelFields.setDispatchers(instance, appComponentImpl.clientProvider.get());
      PrtvViewModelFields.setFeedMapper(instance, getContentItemMapper());
      return instance;
    }

    /**
     * Targets app.obvotra.GarreMexFragment, not the imported GarreMexFragment; the two are
     * separate types with their own overloads below.
     */
    private app.obvotra.GarreMexFragment injectRelatedFragment(app.obvotra.GarreMexFragment instance) {
      RelatedFragmentMembersInjector.injectDispatchers(instance, appComponentImpl.clientProvider.get());
      return instance;
    }

    private FixturesFilterFragment injectFixturesFilterFragment(FixturesFilterFragment instance) {
      // Sets nothing and returns the fragment unchanged, so injecting a FixturesFilterFragment has
      // no effect.
      return instance;
    }

    private LineupFragment injectLineupFragment(LineupFragment instance) {
      // LineupFragment receives the shared CoroutineDispatchers through FragmentConfigurer.
      FragmentConfigurer.setConfig(instance, appComponentImpl.clientProvider.get());
      return instance;
    }

    private VideosFragment2 injectVideosFragment2(VideosFragment2 instance) {
      VideosViewModelFields.setDispatchers(instance, appComponentImpl.clientProvider.get());
      return instance;
    }

    private ContentItemMapper getContentItemMapper() {
      // Builds a new mapper per VideosFragment injection; only the Resources inside it are shared.
      return new ContentItemMapper(appComponentImpl.resourcesProvider.get());
    }

    private OnboardingPrefs getOnboardingPrefs() {
      // Same construction as the view model component's helper of the same name, duplicated
      // because each component builds it from its own reference to the app singletons.
      return new OnboardingPrefs(appComponentImpl.sharedPreferencesProvider.get());
    }

    @Override
    public void injectOverviewFragment(OverviewFragment arg0) {
    }

    @Override
    public void inject(GarreMexFragment arg0) {
    }

    @Override
    public void injectNewsFragment(NewsFragment arg0) {
    }

    @Override
    public void onAuthScreen(AuthFragment arg0) {
    }

    @Override
    public void injectTablesFragment(TablesFragment arg0) {
      injectTablesFragment2(arg0);
    }

    @Override
    public void injectPollsFragment(PollsFragment arg0) {
    }

    @Override
    public void inject(app.obvotra.GarreMexFragment arg0) {
      injectRelatedFragment(arg0);
    }

    @Override
    public void inject(app.fragments.GarreMexFragment arg0) {
    }

    @Override
    public void inject10(SelriTiaFragment arg0) {
    }

    @Override
    public void inject(VideosFragment arg0) {
      injectVideosFragment(arg0);
    }

    @Override
    public void injectResetPassword(SignInFragment arg0) {
    }

    @Override
    public void inject(RoundPreviewsFragment2 arg0) {
    }

    @Override
    public void inject(BridgeFragment arg0) {
    }

    @Override
    public void injectSignIn(ResetPasswordFragment arg0) {
    }

    @Override
    public void injectWebViewFragment(WebViewFragment arg0) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the parent activity component, so fragments and their activity build view
      // models from the same key set and parents.
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(BellaVelMatchesFragment arg0) {
    }

    @Override
    public void inject(GarreMexStatsFragment arg0) {
    }

    @Override
    public void injectFilterFragment(FixturesFilterFragment arg0) {
      // Runs the no-op helper, so a FixturesFilterFragment is left untouched.
      injectFixturesFilterFragment(arg0);
    }

    @Override
    public void configure(LineupFragment arg0) {
      injectLineupFragment(arg0);
    }

    @Override
    public void injectNewsScreen(NewsFragment2 arg0) {
      injectNewsFragment2(arg0);
    }

    @Override
    public void injectBellaVelRelatedFragment(BellaVelRelatedFragment arg0) {
    }

    @Override
    public void injectOnboardingFragment(OnboardingFragment arg0) {
      injectOnboardingFragment2(arg0);
    }

    @Override
    public void inject(SettingsFragment arg0) {
    }

    @Override
    public void injectCommentaryFragment(CommentaryFragment arg0) {
    }

    @Override
    public void injectRoundFragment(RoundFragment arg0) {
      // Unlike the other overloads, this one has no private helper: it passes the shared
      // ClientPreferencesStore to RoundFragment directly through
      // FixturesFilterFragmentMembersInjector.injectTracker.
      FixturesFilterFragmentMembersInjector.injectTracker(arg0, appComponentImpl.preferencesRepoProvider.get());
    }

    @Override
    public void inject(TeamNewsFragment2 arg0) {
    }

    @Override
    public void injectFinalsFragment(FinalsFragment arg0) {
      injectFinalsFragment2(arg0);
    }

    @Override
    public void onSiteSelected(BridgeFormFragment arg0) {
    }

    @Override
    public void injectMoreFragment(MoreFragment arg0) {
    }

    @Override
    public void injectNotificationsFragment(NotificationsFragment arg0) {
      injectNotificationsFragment2(arg0);
    }

    @Override
    public void injectMyAccount(MyAccountFragment arg0) {
    }

    @Override
    public void inject(VideosFragment2 arg0) {
      injectVideosFragment2(arg0);
    }

    @Override
    public void inject(CompTablesFragment arg0) {
    }

    @Override
    public void injectRegister(RegisterFragment arg0) {
    }

    @Override
    public void inject(BridgeArticleFragment arg0) {
    }

    @Override
    public void injectFixturesList(FixturesFragment arg0) {
    }

    @Override
    public void inject(app.bellavel.BellaVelFragment arg0) {
    }

    @Override
    public void inject(app.onboarding.age.AgeBracketFragment arg0) {
    }

    @Override
    public void inject(app.fragments2.HomeFragment arg0) {
    }

    @Override
    public void inject(HomeFragment arg0) {
      injectHomeFragment(arg0);
    }
  }

  /**
   * Collects the SavedStateHandle and ViewModelLifecycle, both required, and builds one
   * ViewModelComponentImpl for them, so every provider it holds shares the same parents.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private ViewModelCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public BaseViewModelComponent build() {
      // Throws IllegalStateException if either setter was skipped, so a component is never created
      // with a missing handle or lifecycle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects a null handle immediately with a NullPointerException; calling the setter again
      // replaces the stored value.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      // Rejects a null lifecycle in the same way as the handle setter.
      this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
      return this;
    }
  }

  /**
   * Collects the target Fragment and builds a FragmentComponentImpl that shares the given app,
   * retained and activity components.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private Fragment fragment;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private FragmentCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public BaseActivityComponent build() {
      // Throws IllegalStateException when fragment() was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment fails here with a NullPointerException; a repeated call replaces the
      // stored fragment.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }
  }

  /**
   * Collects the Activity and builds an ActivityComponentImpl tied to one retained component.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private Activity activity;

    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private ActivityCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity is rejected immediately; the builder returns itself so the call can be
      // chained into build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppComponentBase build() {
      // Throws IllegalStateException when activity() was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Needs no input beyond the app component, so build() can be called directly with nothing else
   * to set.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedCBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public BaseFragmentComponent build() {
      // Each call creates a separate retained component with its own lazily built
      // ActivityRetainedLifecycle; all of them share the same app singletons.
      return new ActivityRetainedComponentImpl(appComponentImpl);
    }
  }
}
