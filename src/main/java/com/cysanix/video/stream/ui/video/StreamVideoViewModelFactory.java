/*
 * Builds StreamVideoViewModel instances for ViewModelProvider from two schedulers, a video
 * repository and a tracking broadcaster captured in the constructor.
 */
package com.cysanix.video.stream.ui.video;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cysanix.tracker.core.TrackingBroadcaster;
import com.cysanix.video.stream.core.data.video.StreamVideoRepository;

import io.reactivex.Scheduler;

/**
* Custom factory for creating a {@link StreamVideoViewModel}
**/
public final class StreamVideoViewModelFactory implements ViewModelProvider.Factory {
   private final Scheduler ioScheduler;
   private final Scheduler uiScheduler;
   private final TrackingBroadcaster trackingBroadcaster;
   private final StreamVideoRepository videoRepository;

   public StreamVideoViewModelFactory(Scheduler ioScheduler, Scheduler uiScheduler, StreamVideoRepository videoRepository, TrackingBroadcaster trackingBroadcaster) {
      this.ioScheduler = ioScheduler;
      this.uiScheduler = uiScheduler;
      this.videoRepository = videoRepository;
      this.trackingBroadcaster = trackingBroadcaster;
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      // modelClass is not consulted: every call returns a new StreamVideoViewModel that shares the
      // same four dependencies, cast unchecked to T.
      return (T)(new StreamVideoViewModel(this.ioScheduler, this.uiScheduler, this.videoRepository, this.trackingBroadcaster));
   }
}
