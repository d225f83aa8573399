/*
 * lazy log text prefix, logged with the caught throwable when clearing fails.
 */
package storage2

internal val ClearStorageErrorMessage = { "Core_StorageUtils clearEncryptedStorage(): " }
