/*
 * Splits the home video card into a passive view, which only shows values and messages, and a
 * presenter, which loads a video and reacts to taps and load outcomes.
 */
package com.cysanix.video.ui.home;

import com.cysanix.video.core.models.Video;

/** Contract between the home screen's video card and its presenter. */
public interface VideoHomeContract {
    interface View {
        void setTitle(String title);

        void setDescription(String description);

        void setCategory(String category);

        void setDate(String date);

        void setPremiumOverlay(boolean premium);

        void setHeroMedia(String imageUrl);

        void displayMessage(String message);
    }

    interface Presenter {
        void loadData();

        void onClicked();

        void onDataError(Throwable e);

        void onDataLoaded(Video currentVideo);
    }
}
