// Stand-in for androidx.media3 (not served): a player device that plays nothing but lets the code run.
package androidx.media3.exoplayer.source

import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource

open class MediaSource(val mediaItem: MediaItem, val dataSourceFactory: DataSource.Factory)

class ProgressiveMediaSource private constructor(mediaItem: MediaItem, factory: DataSource.Factory) :
    MediaSource(mediaItem, factory) {
    class Factory(private val dataSourceFactory: DataSource.Factory) {
        fun createMediaSource(mediaItem: MediaItem): ProgressiveMediaSource =
            ProgressiveMediaSource(mediaItem, dataSourceFactory)
    }
}
