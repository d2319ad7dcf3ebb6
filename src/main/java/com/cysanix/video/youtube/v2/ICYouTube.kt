package com.cysanix.video.youtube.v2

/** The YouTube video module's settings: the Google API key that the YouTube player is opened with. */
object ICYouTube {
    @get:JvmName("getGoogleApiKey\$video_youtube_v2_release")
    internal lateinit var googleApiKey: String

    fun init(googleApiKey: String) {
        this.googleApiKey = googleApiKey
    }
}
