package com.cysanix.video.stream.core

import com.cysanix.video.stream.core.models.CloudMatrixFeedResponse
import com.cysanix.video.stream.core.service.CloudMatrixService
import io.reactivex.Single

/** One page of a CloudMatrix feed, with the SDK's names for the account, its key and target. */
internal fun CloudMatrixService.getFeed(
    cloudMatrixUser: String,
    cloudMatrixKey: String,
    cloudMatrixTarget: String,
    feedId: String,
    limit: Int?,
    page: Int?
): Single<CloudMatrixFeedResponse> = getFeed(cloudMatrixUser, cloudMatrixKey, cloudMatrixTarget, feedId, limit, page)

/** A CloudMatrix search, with the SDK's names for the account and its key. */
internal fun CloudMatrixService.searchFeed(
    cloudMatrixUser: String,
    cloudMatrixKey: String,
    query: String?
): Single<CloudMatrixFeedResponse> = searchFeed(cloudMatrixUser, cloudMatrixKey, query)
