/*
 * lazy log text, logged before encrypted preferences and database are cleared.
 */
package storage2

internal val ClearStorageStartMessage = { "Core_StorageUtils clearEncryptedStorage(): will clear storage" }
