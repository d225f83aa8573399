package app.storage

/** Storage singleton of the app's Koin graph (see StorageModule). */
class StorageManager

/** Storage cache singleton (see StorageModule). */
class StorageCache
