/*
 * Loads one video for a home screen and fills the view with its fields. loadData calls the
 * collection's next with a callback; success passes the first item of the result list to
 * onDataLoaded, and failure goes to onDataError. onDataLoaded stores the video for onClicked,
 * which plays it or shows a message when none is stored.
 */
package com.cysanix.video.ui.home;

import app.util.DateUtilsKt;
import com.cysanix.video.core.Callback;
import com.cysanix.video.core.Result;
import com.cysanix.video.core.VideoCollection;
import com.cysanix.video.core.VideoCollectionResult;
import com.cysanix.video.core.models.Video;

import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

public final class VideoHomePresenter implements VideoHomeContract.Presenter {
   /**
    * Null before a successful load and again after a load that returns no items.
    */
   private Video currentVideo;
   private final VideoHomeContract.View view;
   private final VideoCollection videoCollection;

   @Override
   public void loadData() {
      this.videoCollection.next(0L, new Callback() {
         @Override
         public void failure(Exception exception) {
            VideoHomePresenter.this.onDataError(exception);
         }

         @Override
         public void success(Result result) {
            // The result data is cast to VideoCollectionResult; firstOrNull yields null for an
            // empty list.
            VideoHomePresenter.this.onDataLoaded(CollectionsKt.firstOrNull(((VideoCollectionResult)result.getData()).getItems()));
         }
      }, null);
   }

   @Override
   public void onClicked() {
      Video video = this.currentVideo;
      // A click before any successful load, or after an empty one, shows the generic message.
      if(video != null) {
         this.videoCollection.playVideo(video);
      } else {
         this.view.displayMessage("An error occurred");
      }

   }

   @Override
   public void onDataError(Throwable e) {
      // Errors are only logged; the view is not told and currentVideo keeps its earlier value.
      Timber.e(e);
   }

   @Override
   public void onDataLoaded(Video currentVideo) {
      // Stored before the null check, so an empty result clears the selection while the view keeps
      // its old fields.
      this.currentVideo = currentVideo;
      if(currentVideo != null) {
         this.view.setTitle(currentVideo.getTitle());
         VideoHomeContract.View homeView = this.view;
         String description = currentVideo.getDescription();
         String dateText = "";
         if(description == null) {
            description = "";
         }

         homeView.setDescription(description);
         homeView = this.view;
         List<String> tags = currentVideo.getTags();
         String formattedDate = null;
         String category;
         // Category is the first tag, or null when tags are missing or empty.
         if(tags != null) {
            category = CollectionsKt.firstOrNull(tags);
         } else {
            category = null;
         }

         homeView.setCategory(category);
         homeView = this.view;
         Date date = currentVideo.getDate();
         if(date != null) {
            // Pattern "EEE d/M" in the default locale; a null date or a null result leaves the
            // date text empty.
            formattedDate = DateUtilsKt.formatDate(date, "EEE d/M", java.util.Locale.getDefault());
         }

         if(formattedDate != null) {
            dateText = formattedDate;
         }

         homeView.setDate(dateText);
         // The paid flag drives the premium overlay; the image URL is passed through unchanged.
         this.view.setPremiumOverlay(currentVideo.isPaid());
         this.view.setHeroMedia(currentVideo.getImageUrl());
      }

   }

   public VideoHomePresenter(VideoHomeContract.View view, VideoCollection videoCollection) {
      this.view = view;
      this.videoCollection = videoCollection;
   }
}
