/*
 * Loads a fixture's commentary and publishes it through commentaryLiveData as a
 * CommentaryFragmentViewState. loadCommentary skips null fixtures and repeat calls for the fixture
 * already loaded, then disposes any earlier subscription. A fixture dated today is polled on a
 * timer, and any other fixture is fetched once. Entries without a type are dropped, and each
 * result is copied into the current state on the ui scheduler.
 */
package com.cysanix.rugby.premiership.features.garreMex.commentary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cysanix.rugby.core.data.providers.RugbyDataSource
import com.cysanix.rugby.core.domain.CommentaryEntry
import app.fixtures.model.FixtureItem
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.rx2.rxObservable
import app.util.DisposableViewModel
import app.util.isToday
import app.commentary.CommentaryFragmentViewState
import java.util.concurrent.TimeUnit
import timber.log.Timber

class CommentaryViewModel(
    private val rugbyDataSource: RugbyDataSource,
    private val io: Scheduler,
    private val ui: Scheduler
) : DisposableViewModel() {
    private val commentaryData = MutableLiveData<CommentaryFragmentViewState>()
    val commentaryLiveData: LiveData<CommentaryFragmentViewState>
        get() = commentaryData

    private var currentFixture: FixtureItem? = null
    private var commentaryDisposable: Disposable? = null

    init {
        commentaryData.value = CommentaryFragmentViewState(emptyList())
    }

    fun loadCommentary(fixture: FixtureItem?, interval: Long = 30L) {
        if (fixture == null) return
        val fixtureId = fixture.id
        // Returning early for the same id keeps a rotation or re-bind from restarting the poll or
        // refetching.
        if (fixtureId == currentFixture?.id) return
        currentFixture = fixture
        // Only one loader may write to commentaryData, so the old stream stops before the new one
        // starts.
        commentaryDisposable?.dispose()

        // Poll repeatedly for fixtures played today, otherwise load once
        val loader = when {
            fixture.date?.isToday() == true -> {
                // The first tick comes at once, then one every interval seconds; with the default
                // 30 a fetch runs at 0 s, 30 s, 60 s and so on.
                Observable
                    .interval(0L, interval, TimeUnit.SECONDS)
                    .flatMap {
                        rxObservable<List<CommentaryEntry>> {
                            send(rugbyDataSource.getFixtureCommentary(fixtureId).commentaryEntries)
                        }
                            .doOnError { error -> Timber.e(error) }
                            .onErrorResumeNext(Observable.empty<List<CommentaryEntry>>())
                    }
            }
            else -> {
                // This one-shot fetch has no per-call recovery, so an error here reaches the
                // subscriber's onError and ends the stream.
                rxObservable<List<CommentaryEntry>> {
                    send(rugbyDataSource.getFixtureCommentary(fixtureId).commentaryEntries)
                }
            }
        }
        loader
            .map { it.filter { entry -> entry.type != null } }
            .subscribeOn(io)
            .observeOn(ui)
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { commentaryData.value = commentaryData.value?.copy(it) }
            )
            .also { commentaryDisposable = it }
            .addTo(disposables)
    }
}
