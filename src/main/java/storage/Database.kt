package storage

/** A database that is configured before use. */
interface Database {
    fun configure(options: Any?)
}
