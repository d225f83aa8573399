/*
 * lazy log text, logged after encrypted preferences and database are both cleared.
 */
package storage2

internal val ClearStorageCompleteMessage = { "Core_StorageUtils clearEncryptedStorage(): completed" }
