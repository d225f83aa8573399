/*
 * Holds the coin database setup for Koin: the five Realm classes and schema version that
 * DependencyFactory reads when it opens the Realm, and a factory that builds a RealmQTDataProvider
 * from the scope's Realm and Logger3.
 */
package app.callbacks2

import com.ralrevik.core.db.objects.ZCoinCategory
import com.ralrevik.core.db.objects.ZFavCoin
import com.ralrevik.core.db.objects.ZInstantCoin
import com.ralrevik.core.db.objects.ZQuoteCurrency
import com.ralrevik.core.db.objects.ZRecentSearchCoin
import io.realm.kotlin.Realm
import io.realm.kotlin.types.RealmObject
import logging.Logger3
import app.callbacks.SetupFunction
import kotlin.reflect.KClass
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CoinDbModule {

    val realmClasses = setOf<KClass<out RealmObject>>(
        ZInstantCoin::class,
        ZQuoteCurrency::class,
        ZCoinCategory::class,
        ZFavCoin::class,
        ZRecentSearchCoin::class
    )

    /**
     * If the classes change in a way that needs a migration, the file is deleted and rebuilt, and
     * its stored coins are lost. This happens because DependencyFactory opens the Realm with
     * deleteRealmIfMigrationNeeded.
     */
    val schemaVersion: Long = 2L


    class RealmModuleEntry : Function2<Scope, ParametersHolder, Any> {

        override fun invoke(
            scope: Scope,
            it: ParametersHolder
        ): Any {
            val realm = scope.get<Realm>(Realm::class, null, null)

            val logger = scope.get<Logger3>(Logger3::class, null, null)


            return RealmQTDataProvider(
                realm = realm,
                logger = logger
            )
        }
    }

    val module = org.koin.dsl.module(false) { SetupFunction(1).invoke(this) }
}
