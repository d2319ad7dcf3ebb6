package fp

/** A live stream fixture as the stream listings give it. */
interface LiveStream {
    val id: String
    val name: String?
    val startDate: String?
    val mediaData: List<MediaItem?>?
    val externalIds: FixturesFragment?
    /** Set after the listing is read, from the stream's own live check. */
    var isLive: Boolean?
}
