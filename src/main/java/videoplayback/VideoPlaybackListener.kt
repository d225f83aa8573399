package videoplayback

/** Hears when a PlaybackVideoView starts or pauses. */
interface VideoPlaybackListener {
    fun onPlaybackStarted()

    fun onPlaybackPaused()
}
