package app.feed

/**
 * The CMS category ids that the screens load: article feeds, and the promoted campaign blocks
 * (PCBs) that each screen places between its items. The CMS (or the stub server's data) files the
 * content under these ids.
 */
object FeedKeys {
    const val bridgeFeedKey = "news"
    const val FINALS_FEED_KEY = "finals"

    const val primaryPcbKey = "home-pcb-1"
    const val secondaryPcbKey = "home-pcb-2"
    const val tertiaryPcbKey = "home-pcb-3"

    const val firstPcbCategory = "fixtures-pcb-1"
    const val secondPcbCategory = "fixtures-pcb-2"
    const val thirdPcbCategory = "fixtures-pcb-3"

    const val PCB_D = "finals-pcb-1"
    const val PCB_E = "finals-pcb-2"
    const val PCB_F = "finals-pcb-3"

    const val lineupsPcbCategory = "match-lineups-pcb"
    const val relatedPcb1Category = "match-related-pcb-1"
    const val relatedPcb2Category = "match-related-pcb-2"
}
