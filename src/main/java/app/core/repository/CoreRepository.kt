package app.core.repository

/** Core repository, bound in Koin to CoreRepositoryImpl. */
interface CoreRepository

class CoreRepositoryImpl : CoreRepository
