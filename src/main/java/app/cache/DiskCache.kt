package app.cache

import Gm.F_2
import Gm.k_2
import Gm.o_2
import Gm.x_2
import bm.b_2

/** A [Cache] implementation that stores its data in the given [directory] on the disk. */
class DiskCache(
    /**
     * The maximum size of the cache.
     */
    maxSize: Long,
    /**
     * Directory to hold cache data.
     */
    directory: F_2,
    /**
     * The file system implementation to be used for disk operations.
     */
    fileSystem: x_2,
    /**
     * The dispatcher handed to the underlying cache.
     */
    dispatcher: b_2
) : Cache {

    override val fileSystem: o_2 = fileSystem

    /**
     * The underlying disk cache implementation.
     */
    internal val diskLruCache: DiskLruCache = DiskLruCache(
        fileSystem,
        directory,
        dispatcher,
        maxSize
    )

    /**
     * Returns the snapshot for the [key] or null if the [key] does not exits in the cache.
     */
    override fun get(key: String): CacheSnapshot? {
        // Entries are stored under the hex form of the key's SHA-256 digest.
        return diskLruCache[k_2.a_2.c(key).c("SHA-256").f()]?.let { CacheSnapshot(it) }
    }

    /**
     * Returns the editor for the [key], or null.
     */
    override fun edit(key: String): CacheEditor? {
        // This uses the same SHA-256 hex key as get, so editors and snapshots address the same
        // entry.
        return diskLruCache.edit(k_2.a_2.c(key).c("SHA-256").f())?.let { CacheEditor(it) }
    }

    class CacheSnapshot(
        private val snapshot: DiskLruCache.Snapshot
    ) : Cache.Snapshot {

        /**
         * Index 0 holds metadata and index 1 holds data; CacheEditor writes with the same indices.
         */
        override val metadata: F_2
            get() = snapshot.getSource(0)

        override val data: F_2
            get() = snapshot.getSource(1)

        override fun close() {
            snapshot.close()
        }

        override fun edit(): CacheEditor? {
            // Returns null when closeAndEdit gives no editor.
            return snapshot.closeAndEdit()?.let { CacheEditor(it) }
        }
    }

    class CacheEditor(
        private val entry: DiskLruCache.Editor
    ) {

        /**
         * Each read of metadata or data opens a new sink, so keep one reference per write.
         */
        val metadata: F_2
            get() = entry.newSink(0)

        val data: F_2
            get() = entry.newSink(1)

        fun abort() {
            entry.complete(false)
        }

        /**
         * Returns null when commitAndGet yields no snapshot.
         */
        fun commit(): CacheSnapshot? {
            return entry.commitAndGet()?.let { CacheSnapshot(it) }
        }
    }
}
