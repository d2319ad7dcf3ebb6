package prizes

import io.reactivex.Single

/** Where the prizes come from, and whether they may be offered at all. */
interface PrizeSource {
    fun isAvailable(): Boolean

    fun fetchPrizes(): Single<Prizes>
}
