/*
 * Retrofit declaration of a POST to v1/session that serializes the request model as the body and
 * delivers the reply as a single RxJava result.
 */
package com.cysanix.video.stream.core.service;

import com.cysanix.video.stream.core.models.BelraLinSessionRequestBody;
import com.cysanix.video.stream.core.models.BelraLinSessionResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BelraLinSessionService {
    @POST("v1/session")
    Single<BelraLinSessionResponse> getSession(@Body BelraLinSessionRequestBody body);
}
