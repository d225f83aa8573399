package app.di

import app.core.CoreManager
import app.core.repository.CoreRepositoryImpl
import app.core.service.CoreClient
import app.core.service.CoreService
import app.storage.StorageCache
import app.storage.StorageManager
import app.storage.repository.StorageRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Definitions of the core singletons that SetupBlock(1) registers; each builds a new instance. */
object CoreModule {
    class ManagerDefinition : Function2<Scope, ParametersHolder, CoreManager> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = CoreManager()
    }

    class RepositoryDefinition : Function2<Scope, ParametersHolder, CoreRepositoryImpl> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = CoreRepositoryImpl()
    }

    class ServiceDefinition : Function2<Scope, ParametersHolder, CoreService> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = CoreService()
    }

    class ClientDefinition : Function2<Scope, ParametersHolder, CoreClient> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = CoreClient()
    }
}

/** Definitions of the storage singletons that SetupBlock(6) registers; each builds a new instance. */
object StorageModule {
    class ManagerDefinition : Function2<Scope, ParametersHolder, StorageManager> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = StorageManager()
    }

    class CacheDefinition : Function2<Scope, ParametersHolder, StorageCache> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = StorageCache()
    }

    class RepositoryDefinition : Function2<Scope, ParametersHolder, StorageRepositoryImpl> {
        override fun invoke(p1: Scope, p2: ParametersHolder) = StorageRepositoryImpl()
    }
}
