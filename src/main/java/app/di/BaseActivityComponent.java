/*
 * Gathers the injector, listener and component interfaces of many feature packages into one
 * abstract type, from account and bridge screens to fixtures, tables, polls and videos. The type
 * also extends Hilt's FragmentComponent and the fragment entry point for default view-model
 * factories. It declares no members, so every method it must supply comes from the listed
 * interfaces, and a concrete subclass has to implement all of them. Several packages each define
 * an interface with the simple name FragmentInjector. Java cannot import them side by side, so
 * they are written with full package names.
 */
package app.di;

import app.account3.MyAccountFragmentComponent;
import app.account3.RegisterFragmentComponent;
import app.account3.ResetPasswordFragmentComponent;
import app.account3.SignInFragmentComponent;
import app.bridge.SiteListener;
import app.bridge4.BridgeArticleListener;
import app.bridge4.BridgeFeedListener;
import app.cms.RoundPreviewsComponent;
import app.cms.TeamNewsComponent;
import app.commentary.CommentaryFragmentInjector;
import app.cookies.AuthUiListener;
import app.favourite.BellaVelRelatedInjector;
import app.favourite.matches.FavouriteMatchesFragmentInjector;
import app.finals.FinalsFragmentInjector;
import app.fragments.LineupConfigurer;
import app.garremex.GarreMexInjector;
import app.garremex.stats.FragmentComponent;
import app.obvotra.GarreMex3FragmentInjector;
import app.news.NewsFragmentInjector;
import app.news.NewsFragmentInjectorV2;
import app.notification.tags.NotificationsFragmentInjector;
import app.onboarding.OnboardingFragmentInjector;
import app.polls.PollsFragmentInjector;
import app.settings.SettingsListener;
import app.tables.TablesFragmentInjector;
import app.tables.TablesListFragmentInjector;
import fixtures.FixturesFilterFragmentInjector;
import fixtures.FixturesListFragmentInjector;
import fixtures.RoundFragmentInjector;
import selritia.BridgeSelriTiaInjector;
import more.MoreFragmentInjector;
import videos.PrtvFragmentComponent;
import videos.VideosFragmentComponent;

/**
 * Adding an interface to this list adds its abstract methods to what any concrete subclass must
 * implement, and removing one drops them.
 */
public abstract class BaseActivityComponent implements SiteListener, BridgeSelriTiaInjector, SettingsListener, AuthUiListener, app.base.FragmentInjector, app.feed.FragmentInjector, MyAccountFragmentComponent, RegisterFragmentComponent, SignInFragmentComponent, ResetPasswordFragmentComponent, BridgeArticleListener, BridgeFeedListener, RoundPreviewsComponent, TeamNewsComponent, FavouriteMatchesFragmentInjector, BellaVelRelatedInjector, FinalsFragmentInjector, FixturesFilterFragmentInjector, FixturesListFragmentInjector, RoundFragmentInjector, GarreMexInjector, CommentaryFragmentInjector, app.fragments.FragmentInjector, LineupConfigurer, GarreMex3FragmentInjector, FragmentComponent, MoreFragmentInjector, app.drarelin.FragmentInjector, NewsFragmentInjector, NewsFragmentInjectorV2, NotificationsFragmentInjector, OnboardingFragmentInjector, PollsFragmentInjector, app.fragments2.FragmentInjector, PrtvFragmentComponent, VideosFragmentComponent, app.bellavel.FragmentInjector, app.onboarding.age.FragmentInjector, TablesFragmentInjector, TablesListFragmentInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
