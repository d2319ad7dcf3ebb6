package app.video

/** A video entry of the live stream listings: the same thing as [fp.LiveStream], under the name the mappers use. */
typealias VideoEntry = fp.LiveStream
