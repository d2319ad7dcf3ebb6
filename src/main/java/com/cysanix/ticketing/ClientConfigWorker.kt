/*
 * Fetches the ticketing client configuration through WorkManager: buildRequest makes a one-time
 * request that waits for a network connection, and doWork gets an auth token, fetches the
 * configuration with it and stores the result in the shared Ticketing object.
 */
package com.cysanix.ticketing

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import app.flow.Ticketing
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class ClientConfigWorker(appContext: Context, workerParameters: WorkerParameters) : CoroutineWorker(appContext, workerParameters) {

    companion object {
        /**
         * Retries back off exponentially, starting from backoffDelay seconds, 5 by default.
         */
        fun buildRequest(backoffDelay: Long = 5): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<ClientConfigWorker>()
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, backoffDelay, TimeUnit.SECONDS)
                .build()
        }
    }

    override suspend fun doWork() = withContext(Dispatchers.IO) {
        val MAX_ATTEMPTS = 3

        // runAttemptCount starts at zero, so runs numbered 0 to 3 proceed and the fifth run ends
        // in failure.
        if (runAttemptCount > MAX_ATTEMPTS) {
            return@withContext Result.failure()
        }

        try {
            // Suspends until the handler yields the token
            val authToken = Ticketing.authTokenHandler.invoke().await()
            val result = Ticketing.clientConfigDataSource.fetchMatch(authToken, Ticketing.clientId)

            withContext(Dispatchers.Main) {
                Ticketing.clientConfig = result
            }

            return@withContext Result.success()
        } catch (throwable: Throwable) {
            // Any error from the token or the fetch asks WorkManager to run again under the
            // backoff policy.
            return@withContext Result.retry()
        }
    }
}
