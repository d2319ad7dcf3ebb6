/*
 * ViewModelProvider factory that builds a WaiverViewModel from the stats service, mapper and
 * dispatchers given at construction. create ignores the requested class and always returns a new
 * WaiverViewModel that shares those three objects, so a request for any other class still receives
 * a WaiverViewModel.
 */
package app.waiver;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.remote.StatsService;

import app.util.CoroutineDispatchers;

import kotlin.jvm.internal.Intrinsics;

public final class WaiverViewModelFactory implements ViewModelProvider.Factory {
  private final StatsService waiverDataSource;
  private final WaiverMapper waiverMapper;
  private final CoroutineDispatchers dispatchers;

  public WaiverViewModelFactory(StatsService waiverDataSource, WaiverMapper waiverMapper, CoroutineDispatchers dispatchers) {
    Intrinsics.checkNotNullParameter(waiverDataSource, "waiverDataSource");
    Intrinsics.checkNotNullParameter(waiverMapper, "waiverMapper");
    Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
    this.waiverDataSource = waiverDataSource;
    this.waiverMapper = waiverMapper;
    this.dispatchers = dispatchers;
  }

  @Override
  public ViewModel create(Class modelClass) {
    Intrinsics.checkNotNullParameter(modelClass, "modelClass");
    return new WaiverViewModel(this.waiverDataSource, this.waiverMapper, this.dispatchers);
  }
}
