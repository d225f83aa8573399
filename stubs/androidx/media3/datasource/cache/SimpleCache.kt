// Stand-in for androidx.media3 (not served): a player device that plays nothing but lets the code run.
package androidx.media3.datasource.cache

import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import java.io.File

class NoOpCacheEvictor

class SimpleCache(val cacheDir: File, val evictor: NoOpCacheEvictor, val databaseProvider: StandaloneDatabaseProvider)

class CacheDataSink {
    class Factory {
        var cache: SimpleCache? = null
            private set
        fun setCache(cache: SimpleCache): Factory = apply { this.cache = cache }
    }
}

class CacheDataSource : DataSource {
    class Factory : DataSource.Factory {
        private var cache: SimpleCache? = null
        private var readFactory: DataSource.Factory? = null
        private var sinkFactory: CacheDataSink.Factory? = null
        private var upstreamFactory: DataSource.Factory? = null
        private var flags = 0
        fun setCache(cache: SimpleCache): Factory = apply { this.cache = cache }
        fun setCacheReadDataSourceFactory(factory: DataSource.Factory): Factory = apply { readFactory = factory }
        fun setCacheWriteDataSinkFactory(factory: CacheDataSink.Factory?): Factory = apply { sinkFactory = factory }
        fun setUpstreamDataSourceFactory(factory: DataSource.Factory?): Factory = apply { upstreamFactory = factory }
        fun setFlags(flags: Int): Factory = apply { this.flags = flags }
        override fun createDataSource(): CacheDataSource = CacheDataSource()
    }

    companion object {
        const val FLAG_BLOCK_ON_CACHE = 1
        const val FLAG_IGNORE_CACHE_ON_ERROR = 2
        const val FLAG_IGNORE_CACHE_FOR_UNSET_LENGTH_REQUESTS = 4
    }
}
