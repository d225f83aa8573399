package app.storage.repository

/** Storage repository, bound in Koin to StorageRepositoryImpl. */
interface StorageRepository

class StorageRepositoryImpl : StorageRepository
