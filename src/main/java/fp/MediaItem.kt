package fp

/** One media entry of a live stream: the player's entry id and its thumbnail. */
interface MediaItem {
    val entryId: String?
    val thumbnailUrl: String?
}
