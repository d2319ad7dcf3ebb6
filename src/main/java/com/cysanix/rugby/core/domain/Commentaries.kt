package com.cysanix.rugby.core.domain

/** A match's live commentary. */
interface Commentaries {
    val commentaryEntries: List<CommentaryEntry>
}

interface CommentaryEntry {
    val teamId: Int?
    val playerId: Int?
    val comment: String?
    val time: String?
    /** Null when the feed's label is not a known commentary type. */
    val type: CommentaryType?
}
