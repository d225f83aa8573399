// Plain stand-in for MoEngage's internal per-instance storage (not served here); only what the merged dispatcher cases call.
package repository

import database.DbAdapter
import local.CollectionUtils
import prefs.Preferences

class StorageHandler(val preferences: Preferences, val databaseAdapter: DbAdapter, val collectionUtils: CollectionUtils)
