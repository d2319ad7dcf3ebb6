package app.waiver;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.remote.StatsService;

import app.util.CoroutineDispatchers;

import et.t_2;

/**
 * Whatever class is requested, create always returns a new WaiverViewModel built from the three
 * dependencies given here.
 */
public final class WaiverViewModelFactory implements ViewModelProvider.Factory {
  private final StatsService waiverDataSource;
  private final WaiverMapper waiverMapper;
  private final CoroutineDispatchers dispatchers;

  public WaiverViewModelFactory(StatsService waiverDataSource, WaiverMapper waiverMapper, CoroutineDispatchers dispatchers) {
    t_2.g(waiverDataSource, "waiverDataSource");
    t_2.g(waiverMapper, "waiverMapper");
    t_2.g(dispatchers, "dispatchers");
    this.waiverDataSource = waiverDataSource;
    this.waiverMapper = waiverMapper;
    this.dispatchers = dispatchers;
  }

  @Override
  public ViewModel create(Class modelClass) {
    t_2.g(modelClass, "modelClass");
    return new WaiverViewModel(this.waiverDataSource, this.waiverMapper, this.dispatchers);
  }
}
