package app.callbacks2

import Tl.C0_2
import Tl.M_2
import Tl.c0_2
import app.common.micro.NetworkMonitorHolder
import app.network.NetworkMonitor
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration

/**
 * One factory class serves several bindings; id picks which object invoke builds.
 */
class DependencyFactory(val id: Int) : Function2<An.b_2, xn.a_2, Any> {
    override fun invoke(
        scope: An.b_2,
        parameterHashMap: xn.a_2
    ): Any {
        return when (id) {
            0 -> {
                val configuration = RealmConfiguration.Builder(CoinDbModule.realmClasses)
                    .schemaVersion(CoinDbModule.schemaVersion)
                    .deleteRealmIfMigrationNeeded()
                    .build()
                Realm.open(configuration)
            }

            1 -> c0_2.c

            2 -> {
                // Resolves NetworkMonitor from the scope; the cast fails if anything else comes
                // back.
                NetworkMonitorHolder(
                    scope.a(
                        null,
                        NetworkMonitor::class,
                        null
                    ) as NetworkMonitor
                )
            }

            else -> M_2.a(C0_2.b())
        }
    }
}
