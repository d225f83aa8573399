package app.di.factories

import app.datastore.ZSettings as AppSettings
import di.lookup.ScopeLookup
import storage.PreferenceStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class KoinServiceFactory : Function2<Scope, ParametersHolder, AppSettings> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AppSettings {
        // PreferenceStore is resolved using the scope and parameters handed to this factory.
        val preferenceStore = ScopeLookup.get(
            p1,
            "\$this\$single",
            p2,
            "it",
            PreferenceStore::class.java,
            null,
            null,
        ) as PreferenceStore
        // Each call wraps the resolved store in a new AppSettings.
        return AppSettings(preferenceStore)
    }
}
