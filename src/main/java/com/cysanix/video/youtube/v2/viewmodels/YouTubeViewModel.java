/*
 * Fetches videos from the repository on the io scheduler and handles the result on the main
 * scheduler. The list goes into a live data holder only when the response status is "success".
 * Failures are logged with the repository's client id. Each subscription is kept in a composite
 * disposable that is disposed when the view model is cleared.
 */
package com.cysanix.video.youtube.v2.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cysanix.video.youtube.v2.YouTubeRepository;
import com.cysanix.video.youtube.v2.models.BelralinYouTubeVideo;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

/**
 * Loads the YouTube videos from the repository and exposes them as live data.
 */
public final class YouTubeViewModel extends ViewModel {

    /**
     * Holds every subscription made by getVideos, so onCleared can cancel them all at once.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final YouTubeRepository repo;
    private final Scheduler ioScheduler;
    private final Scheduler mainScheduler;

    private final MutableLiveData<List<BelralinYouTubeVideo>> videos = new MutableLiveData<>();

    public YouTubeViewModel(YouTubeRepository repo, Scheduler ioScheduler, Scheduler mainScheduler) {
        this.repo = repo;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }

    public final MutableLiveData<List<BelralinYouTubeVideo>> getVideosLiveData() {
        return videos;
    }

    /**
     * Fetches the videos from the repository and publishes them on a successful response
     */
    public final void getVideos() {
        Disposable subscription = repo.getVideos()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(response -> {
                    // Any other status, including a null one, leaves the live data unchanged;
                    // calling equals on the constant keeps a null status from throwing.
                    if ("success".equals(response.getStatus())) {
                        // A null data field is posted as a null list.
                        getVideosLiveData().postValue(response.getData());
                    }
                }, th -> Timber.e(th, "Failed to get youtube videos for client " + repo.getClientId(), new Object[0]));
        compositeDisposable.add(subscription);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing cancels fetches still in flight, so their callbacks never run once the view
        // model is cleared.
        compositeDisposable.dispose();
    }
}
