/*
 * Orders FeedItems by date, latest first, because passing b before a to compareValues reverses the
 * natural order.
 */
package com.cysanix.rugby.premiership.features.home

import app.fixtures.model.FeedItem
import kotlin.comparisons.compareValues

class HomeViewModelDescendingComparator() : Comparator<FeedItem> {
  override  fun compare(a: FeedItem, b: FeedItem): Int {
    return compareValues(b.date, a.date)
  }
}
