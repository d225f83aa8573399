package app.media

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import java.io.File

/**
 * Process-wide disk cache for media; obtain it through create, not the constructor.
 */
class MediaCache(context: Context
) : DataSource.Factory {

    companion object {
        var instance: MediaCache? = null
            private set

        /**
         * Double-checked creation keeps a single SimpleCache, since SimpleCache rejects a second
         * instance on the same folder; the first caller's context is kept.
         */
        fun create(context: Context): MediaCache =
            instance ?: synchronized(this) {
                instance ?: MediaCache(context).also { instance = it }
            }

    }


    private val cache: SimpleCache
    private val cacheFactory: CacheDataSink.Factory
    private val mediaSourceFactory: DefaultDataSource.Factory

    /**
     * Each call builds a fresh source over the shared cache; on a cache read error it reads from
     * upstream instead.
     */
    override fun createDataSource(): DataSource = CacheDataSource.Factory()
        .setCache(cache)
        .setCacheReadDataSourceFactory(FileDataSource.Factory())
        .setCacheWriteDataSinkFactory(cacheFactory)
        .setUpstreamDataSourceFactory(
            //upstreamFactory is factory for source to read media from if cache miss
            mediaSourceFactory)
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        .createDataSource()

    init {


        // Disk cache in the app's cache directory; entries are never evicted
        cache = SimpleCache(
            File(context.cacheDir, "exo"),
            NoOpCacheEvictor(),
            StandaloneDatabaseProvider(context)
        )

        // Sink factory that writes downloaded data into the cache
        cacheFactory = CacheDataSink.Factory().setCache(cache)

        // Upstream source for cache misses, reporting transfers to a bandwidth meter
        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        // DefaultDataSource also resolves local file, asset and content URIs, with HTTP going
        // through the given factory.
        mediaSourceFactory = DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory())
            .setTransferListener(bandwidthMeter)
    }
}
