/*
 * Requests a stream session on the io scheduler and reports the outcome on the ui scheduler by
 * replacing the single StreamNewFlowViewState held in LiveData. The overload that takes a provider
 * first gets a token from ICAuth, then passes it as the jwt to the other overload, so both paths
 * end in the same repository call. Each outcome sets one field to a new UIEvent and copies every
 * other field from the previous state. Each subscription is added to the inherited disposables.
 */
package com.cysanix.video.stream.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import base.ui.rx.viewmodel.BaseViewModel

import app.auth.config.ICAuth

import com.belralin.icutils.utils.ui.UIEvent
import com.cysanix.auth.common.TokenType
import com.cysanix.auth.providers.ICAuthProvider
import com.cysanix.video.stream.core.data.main.MainStreamContract

import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import java.net.UnknownHostException

class StreamNewFlowViewModel(
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel() {

    /**
     * Starts with a default state so the null-safe copy calls below have a value to copy; if it
     * were null, every update would write null.
     */
    private val _viewState: MutableLiveData<StreamNewFlowViewState> =
        MutableLiveData<StreamNewFlowViewState>().apply { value = StreamNewFlowViewState() }

    val viewState: LiveData<StreamNewFlowViewState> = _viewState

    fun getKSession(
        optaId: String,
        jwt: String?,
        entryId: String,
        video: Boolean,
        videoId: String? = null,
        videoTitle: String? = null
    ) {
        // A null jwt is sent as an empty string, still marked as TokenType.JWT.
        ICStreamVideo.sessionRepository
            .getSession(optaId, entryId, jwt.orEmpty(), TokenType.JWT)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribeBy(onError = {
                when (it) {
                    is MainStreamContract.StreamInvalidSubscriptionException -> {
                        // Fields set by earlier calls, such as streamMedia, stay unchanged in the
                        // copied state.
                        _viewState.value = viewState.value?.copy(
                            subscriptionRequired = UIEvent(true)
                        )
                    }

                    is MainStreamContract.StreamNoEntitlementException -> {
                        _viewState.value = viewState.value?.copy(
                            entitlementRequired = UIEvent(true)
                        )
                    }

                    else -> {
                        // Any other failure is passed on unchanged as the error event.
                        _viewState.value = viewState.value?.copy(
                            error = UIEvent(it)
                        )
                    }
                }
            }, onSuccess = {
                if (it.isNotEmpty()) {
                    // A non-empty result is wrapped together with this request's entryId, video
                    // flag and optional videoId and videoTitle.
                    _viewState.value = viewState.value?.copy(
                        streamMedia = UIEvent(
                            StreamMedia(
                                it,
                                entryId,
                                video,
                                videoId,
                                videoTitle
                            )
                        )
                    )
                } else {
                    // Empty session: without a token a subscription is needed, otherwise the entitlement is missing
                    if (jwt.isNullOrEmpty()) {
                        _viewState.value = viewState.value?.copy(
                            subscriptionRequired = UIEvent(true)
                        )
                    } else {
                        _viewState.value = viewState.value?.copy(
                            entitlementRequired = UIEvent(true)
                        )
                    }
                }
            })
            .addTo(disposables)
    }

    /**
     * Same request, but the jwt comes from the given provider; on success the other overload
     * starts a second subscription that is also added to disposables.
     */
    fun getKSession(
        optaId: String,
        entryId: String,
        video: Boolean,
        authProvider: ICAuthProvider,
        videoId: String? = null,
        videoTitle: String? = null
    ) {
        ICAuth.forProvider(authProvider).getToken()
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribeBy(onError = {
                if (it is UnknownHostException) {
                    _viewState.value = viewState.value?.copy(
                        error = UIEvent(it)
                    )
                } else {
                    _viewState.value = viewState.value?.copy(
                        subscriptionRequired = UIEvent(true)
                    )
                }
            }, onSuccess = {
                getKSession(
                    optaId,
                    it,
                    entryId,
                    video,
                    videoId,
                    videoTitle
                )
            })
            .addTo(disposables)
    }
}
