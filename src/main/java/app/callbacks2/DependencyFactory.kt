/*
 * Builds one dependency for Koin, chosen by id. Id 0 opens the coin Realm from CoinDbModule's
 * classes and schema version, 1 yields Dispatchers.IO, and 2 wraps the scope's NetworkMonitor in a
 * NetworkMonitorHolder.
 */
package app.callbacks2

import app.common.micro.NetworkMonitorHolder
import app.network.NetworkMonitor
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class DependencyFactory(val id: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameterHashMap: ParametersHolder
    ): Any {
        // Any other id, such as 3 or -1, gets a new CoroutineScope. Its SupervisorJob stops one
        // failed child from cancelling the rest, and with no dispatcher set, launches run on
        // Dispatchers.Default.
        return when (id) {
            0 -> {
                val configuration = RealmConfiguration.Builder(CoinDbModule.realmClasses)
                    .schemaVersion(CoinDbModule.schemaVersion)
                    .deleteRealmIfMigrationNeeded()
                    .build()
                // Each call opens a new Realm instance on this configuration.
                Realm.open(configuration)
            }

            1 -> Dispatchers.IO

            2 -> {
                NetworkMonitorHolder(
                    scope.get<NetworkMonitor>(
                        NetworkMonitor::class,
                        null,
                        null
                    )
                )
            }

            else -> CoroutineScope(SupervisorJob())
        }
    }
}
