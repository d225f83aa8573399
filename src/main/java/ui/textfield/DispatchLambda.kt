/*
 * Bundles several unrelated one-argument callbacks into a single Function1 class, where the
 * integer given at construction picks the body that invoke runs. Selectors 0 to 5 return Unit or
 * pass the argument to one helper. Selector 6 formats a map entry as text, 7 fills a Koin module
 * with the app's dependencies, and 8 and every other value configure a PublishBuilder. Each
 * instance keeps its selector, so it always runs the same branch.
 */
package ui.textfield

import account.AccountViewModel
import account.ProfileViewModel
import analytics.AnalyticsConfig
import analytics.AnalyticsEnvironment
import analytics.AnalyticsModuleLambda
import analytics.PublishBuilder
import common.commonModule
import data.dataModule
import definitions.DefinitionLambda
import domain.domainModule
import feature.featureModule
import home.HomeViewModel
import io.realm.kotlin.internal.UnmanagedRealmDictionary
import io.realm.kotlin.internal.query.SingleQuery
import io.realm.kotlin.mongodb.RealmExtKt
import io.realm.kotlin.mongodb.internal.EmailPasswordAuthImpl
import io.realm.kotlin.mongodb.internal.HttpClientCacheKt
import io.realm.kotlin.mongodb.internal.SyncedRealmContext
import io.realm.kotlin.types.BaseRealmObject
import market.MarketViewModel
import menu.MenuViewModel
import orders.OrdersViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import platform.platformModule
import pm.Y_2
import portfolio.HoldingsViewModel
import app.portfolio.ui.PortfolioViewModel
import session.SessionManager
import settings.SettingsViewModel
import shared.sharedModule
import storage.storageModule
import transfer.TransferViewModel
import wallet.ui.WalletViewModel

/**
 * _equals is the branch selector; values outside 0 to 8 reach the last branch instead of failing.
 */
class DispatchLambda(private val _equals: Int) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Each branch casts p1 to the type it expects, so a mismatched argument throws
     * ClassCastException rather than returning null.
     */
    override fun invoke(p1: Any?): Any? {
        when (this._equals) {
            0 -> {
                return Unit
            }
            1 -> {
                return UnmanagedRealmDictionary.b(p1 as Map.Entry<*, *>)
            }
            2 -> {
                return SingleQuery.a(p1 as BaseRealmObject)
            }
            3 -> {
                return RealmExtKt.a(p1 as SyncedRealmContext)
            }
            4 -> {
                return EmailPasswordAuthImpl.a(p1 as kotlin.Unit)
            }
            5 -> {
                return HttpClientCacheKt.d(p1 as Ui.J_2.a_2)
            }
            6 -> {
                val entry = p1 as Map.Entry<*, *>
                // The key must be a String or this cast throws; a null value is appended as the
                // text null.
                val key = entry.key as String
                val value = entry.value
                val builder = StringBuilder()
                Y_2.a(key, builder)
                // The output is whatever Y_2.a wrote for the key, then a colon, then the value's
                // toString, so an entry whose value is 5 ends in ":5".
                return builder.append(':').append(value).toString()
            }
            7 -> {
                val container = p1 as Module
                val analyticsEnvironment = AnalyticsEnvironment.Production
                // This is set before module(...) is called, and Koin runs a module's declaration
                // block as soon as the module is built, so the analytics block already sees
                // Production.
                AnalyticsConfig.environment = analyticsEnvironment
                container.includes(
                    commonModule,
                    dataModule,
                    domainModule,
                    featureModule,
                    platformModule,
                    storageModule,
                    sharedModule,
                    module(moduleDeclaration = AnalyticsModuleLambda(0))
                )
                // single keeps one SessionManager per Koin container, while each factoryOf below
                // builds a new view model on every request.
                container.single<SessionManager>(definition = DefinitionLambda(3))
                container.factoryOf(::HomeViewModel)
                container.factoryOf(::AccountViewModel)
                container.factoryOf(::SettingsViewModel)
                container.factoryOf(::MarketViewModel)
                container.factoryOf(::ProfileViewModel)
                container.factoryOf(::PortfolioViewModel)
                container.factoryOf(::MenuViewModel)
                container.factoryOf(::HoldingsViewModel)
                container.factoryOf(::OrdersViewModel)
                container.factoryOf(::WalletViewModel)
                container.factoryOf(::TransferViewModel)
                return Unit
            }
            8 -> {
                // Analytics and attribution are turned off and only the internal flag is left on.
                p1 as PublishBuilder
                p1.analyticsEnabled = false
                p1.attributionEnabled = false
                p1.internalEnabled = true
                return Unit
            }
            else -> {
                // This branch runs for selector 9 and for any unmatched value; it adds a
                // withdraw/menu_item property and enables analytics without attribution.
                p1 as PublishBuilder
                p1.addProperty("withdraw", "menu_item")
                p1.analyticsEnabled = true
                p1.attributionEnabled = false
                return Unit
            }
        }
    }
}
