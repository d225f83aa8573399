package cache

/** A store of cached entries. */
class CacheStore {
    /** One cached entry. */
    interface Entry
}
