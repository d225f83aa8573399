package app.di.factories

import app.datastore.ZSettings as AppSettings
import storage.PreferenceStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class KoinServiceFactory : Function2<Scope, ParametersHolder, AppSettings> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AppSettings {
        // PreferenceStore is resolved from the scope handed to this factory.
        val preferenceStore = p1.get<PreferenceStore>()
        // Each call wraps the resolved store in a new AppSettings.
        return AppSettings(preferenceStore)
    }
}
