/*
 * Drives an audio stream player from player, call and restart events. init stores the stream URL
 * and id in the repository, then fetches a token, trades it with the repository's token type for a
 * session, saves the session and hands the stored stream URL to the view to set up playback. A
 * player error is logged and schedules a restart: the view is told at once, and after two seconds
 * it gets the stored URL back. Player state changes map to view callbacks, and call state changes
 * pause or resume playback. The two disposables each hold one in-flight chain; a new request
 * disposes the one before it, and clear disposes both.
 */
package com.cysanix.video.stream.ui.service;

import android.telephony.PhoneStateListener;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.cysanix.video.stream.core.data.data.StreamAudioContract;
import com.cysanix.video.stream.core.data.data.StreamAudioRepository;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleDelay;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public final class StreamAudioPresenter implements StreamAudioContract.Presenter {
   /**
    * Built once in the constructor and returned as-is by getPhoneStateListener, so every caller
    * gets the same listener.
    */
   private final PhoneStateListener phoneStateListener;
   /**
    * Null until the first restart or session request; each new request replaces it after disposing
    * the old one.
    */
   private Disposable restartDisposable;
   private Disposable sessionDisposable;
   private final Scheduler ioScheduler;
   private final StreamAudioRepository repository;
   private final Scheduler uiScheduler;
   private final StreamAudioContract.View view;

   @Override
   public void clear() {
      // Disposing stops pending callbacks, so the view gets no session or restart calls after
      // clear; the fields are not nulled, and disposing twice does nothing.
      Disposable disposable = this.restartDisposable;
      if(disposable != null) {
         disposable.dispose();
      }

      disposable = this.sessionDisposable;
      if(disposable != null) {
         disposable.dispose();
      }

   }

   @Override
   public void getSession() {
      // Cancels any earlier session request so only the latest result reaches the view.
      Disposable disposable = this.sessionDisposable;
      if(disposable != null) {
         disposable.dispose();
      }

      // The token request is subscribed on Schedulers.io(), while the session request uses the
      // injected ioScheduler; both results are delivered on uiScheduler.
      this.sessionDisposable = this.repository.getToken().subscribeOn(Schedulers.io()).flatMap(new Function() {
         public final Single apply(String token) {
            return StreamAudioPresenter.this.repository.getSession(token, StreamAudioPresenter.this.repository.getTokenType()).subscribeOn(StreamAudioPresenter.this.ioScheduler);
         }

         // Bridge for the raw Function type: casts to String and delegates, so a non-String token
         // throws inside flatMap and ends in the error consumer.
         @Override
         public Object apply(Object token) {
            return apply((String) token);
         }
      }).observeOn(this.uiScheduler).subscribe(new Consumer<String>() {
         @Override
         public final void accept(String session) {
            // The session is saved before the view initialises the player with the URL stored by
            // init.
            StreamAudioPresenter.this.repository.setKSession(session);
            StreamAudioPresenter.this.view.initialiseMediaPlayer(StreamAudioPresenter.this.repository.getStreamUrl());
         }
      }, new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable e) {
            // Failure in either the token step or the session step lands here; nothing retries it.
            StreamAudioPresenter.this.view.onSessionError(e);
         }
      });
   }

   @Override
   public PhoneStateListener getPhoneStateListener() {
      return this.phoneStateListener;
   }

   public final StreamAudioContract.View getView() {
      return this.view;
   }

   @Override
   public void init(String streamUrl, String streamId) {
      // URL and id are stored before getSession, because its success callback reads the stream URL
      // back from the repository.
      this.repository.setStreamUrl(streamUrl);
      this.repository.setStreamId(streamId);
      this.getSession();
   }

   @Override
   public void onLoadingChanged(boolean isLoading) {
   }

   @Override
   public void onPlaybackParametersChanged(PlaybackParameters parameters) {
   }

   @Override
   public void onPlayerError(ExoPlaybackException error) {
      Timber.e(error, "Audio commentary playback error", new Object[0]);
      // Each error schedules a restart, and a new one replaces any restart still pending.
      this.scheduleRestart();
   }

   @Override
   public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
      // 2 = buffering, 3 = ready, 4 = ended
      if(playbackState != 2) {
         if(playbackState != 3) {
            // Any other state, such as 1, makes no view call.
            if(playbackState == 4) {
               this.view.onPlayerStateEnded();
            }
         } else {
            this.view.onPlayerStateReady();
         }
      } else {
         this.view.onPlayerStateBuffering();
      }

   }

   @Override
   public void onPositionDiscontinuity() {
   }

   @Override
   public void onTimelineChanged(Timeline timeline, Object manifest) {
   }

   @Override
   public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
   }

   @Override
   public void scheduleRestart() {
      // Disposing the pending restart collapses errors that come close together into a single
      // two-second timer.
      Disposable disposable = this.restartDisposable;
      if(disposable != null) {
         disposable.dispose();
      }

      // The true value is ignored by the success consumer; only the delay matters.
      Single single = Single.just(Boolean.valueOf(true));
      TimeUnit unit = TimeUnit.SECONDS;
      Scheduler scheduler = Schedulers.computation();
      Objects.requireNonNull(unit, "unit is null");
      Objects.requireNonNull(scheduler, "scheduler is null");
      // Restart after a two second delay
      this.restartDisposable = new SingleDelay<>(single, 2L, unit, scheduler, false).doOnSubscribe(new Consumer<Disposable>() {
         @Override
         public final void accept(Disposable subscription) {
            // Runs at subscription, before the delay and on the thread that called
            // scheduleRestart, since observeOn only moves what comes after it.
            StreamAudioPresenter.this.view.onRequestRestart();
         }
      }).observeOn(this.uiScheduler).subscribe(new Consumer<Boolean>() {
         @Override
         public final void accept(Boolean result) {
            // No new session is fetched; the view gets the same stored stream URL.
            StreamAudioPresenter.this.view.onRestartSuccess(StreamAudioPresenter.this.repository.getStreamUrl());
         }
      }, new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable e) {
            StreamAudioPresenter.this.view.onRestartError(e);
         }
      });
   }

   public StreamAudioPresenter(StreamAudioContract.View view, StreamAudioRepository repository, Scheduler ioScheduler, Scheduler uiScheduler) {
      this.view = view;
      this.repository = repository;
      this.ioScheduler = ioScheduler;
      this.uiScheduler = uiScheduler;
      this.phoneStateListener = new PhoneStateListener() {
         @Override
         public void onCallStateChanged(int state, String phoneNumber) {
            // 0 = idle, 1 = ringing, 2 = off hook
            if(state != 0) {
               // Any other non-idle value does nothing; idle calls play even if this listener
               // never paused.
               if(state == 1 || state == 2) {
                  StreamAudioPresenter.this.getView().pause();
               }
            } else {
               StreamAudioPresenter.this.getView().play();
            }

            super.onCallStateChanged(state, phoneNumber);
         }
      };
   }
}
