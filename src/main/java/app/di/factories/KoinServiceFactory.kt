package app.di.factories

import app.datastore.AppSettings
import di.lookup.ScopeLookup
import storage.PreferenceStore

class KoinServiceFactory : Function2<An.b_2, xn.a_2, AppSettings> {
    override fun invoke(p1: An.b_2, p2: xn.a_2): AppSettings {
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
