package app.playback

import app.media.SourceInfo.ResultValue

/** Routes a playback result, with its event code, to [listener]. */
class PlaybackEventRouter(val listener: Listener) {

    /** Receives one event code with its result. */
    fun interface Listener {
        fun onEvent(code: Int, value: ResultValue)
    }

    /** Delivers a result to the router's listener. */
    inner class ResultDelivery {
        val outer: PlaybackEventRouter get() = this@PlaybackEventRouter
    }
}
