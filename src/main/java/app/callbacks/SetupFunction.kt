/*
 * Acts as a function object whose behaviour is chosen by kind. Each branch casts its argument to
 * the type it expects and then works on it: registering Koin definitions, setting Ktor WebSocket
 * or content-negotiation options, deleting Realm objects, decoding socket text into events, or
 * setting navigation and Compose modifier builders. Passing the wrong argument type for the chosen
 * kind throws ClassCastException. Builder branches return Unit, the parsing branches return an
 * event or null, and the modifier branches return a new Modifier that the caller has to use.
 */
package app.callbacks

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.buysell.BuySellViewModel
import app.callbacks2.CoinRealmDao
import app.callbacks2.DependencyFactory
import app.callbacks2.RealmQTDataProvider
import app.common.micro.NetworkMonitorHolder
import app.core.JsonConfigurer
import app.core.Logging
import app.extra.ExtraRepo
import app.extra.ExtraRepoImpl
import app.extra.network.ExtraApi
import ralrevik.mapper.ContentMapper
import ralrevik.mapper.TradeFeeMapper
import cyravio.detail.PackDetailViewModel
import app.cyravio.listing.CryptoPackListViewModel
import declaration.SheetDataType
import feature.future.FutureMasterViewModel
import buysell2.BuySellViewModel as FutureBuySellViewModel
import feature.future.socket.FSOrderUpdateEntity
import feature.future.socket.TradeEntity
import feature.future.wallet.FWalletViewModel
import future.listing.flow.FutureListingViewModel
import app.history.OverviewViewModel
import app.history.ui.TransactionViewModel
import kyc.info.KycRepository
import kyc.info.UserProviderImpl
import app.kyc.ui2.ChartViewModel
import app.navigation.Route
import app.position.PositionViewModel
import jalterel.buysell.QtBuySellViewModel
import app.setup.SetupBlock
import app.trade.ui.OpenOrdersViewModel
import trading.mapper.CoinPriceCache
import trading.mapper.CoinPriceRepository
import trading.mapper.ModelMapper
import transactions.TransactionHistoryViewModel
import app.ui.callbacks.SocketEvent
import wallet.WalletApi
import wallet.repo.WalletRepoImpl
import wallet.repo.WalletRepository
import com.ralrevik.core.db.objects.ZFavCoin
import com.ralrevik.core.db.objects.ZRecentSearchCoin
import com.ralrevik.feature.future.listing.FPairVM
import com.ralrevik.jalterel.listing.QtListingViewModel
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.serialization.kotlinx.KotlinxWebsocketSerializationConverter
import io.ktor.serialization.kotlinx.json.json
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import co.touchlab.kermit.Severity

// One callback object per [kind]: Koin module bodies, Ktor plugin setup,
// socket event parsing, navigation builders and modifier tweaks.
class SetupFunction(val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
    // kind is fixed at construction, so each instance always takes the same branch on every call.
    return when (kind) {
        0 -> {
            // Only checks that the argument is a Map; nothing is read from it.
            p1 as Map<*, *>
            Unit
        }
        1 -> {
            val module = p1 as Module
            // Registers one shared Realm for the whole Koin container, built by
            // DependencyFactory(0) through an unchecked cast to Definition<Realm>.
            module.single<Realm>(definition = DependencyFactory(0) as Definition<Realm>)
            // RealmQTDataProvider is built once with constructor arguments resolved by Koin. bind
            // also exposes it as CoinRealmDao, so requests for that interface get the same
            // instance.
            module.singleOf(::RealmQTDataProvider) bind CoinRealmDao::class
            Unit
        }

        2 -> {
            // A MutableRealm exists only inside a Realm write transaction, so both deletes are
            // committed as one write.
            val realm = p1 as MutableRealm
            realm.delete(realm.query(ZRecentSearchCoin::class))
            realm.delete(realm.query(ZFavCoin::class))
            Unit
        }

        3->{
            val text = p1 as String
            // SerializationException is a subclass of IllegalArgumentException, so it has to be
            // caught first. If the order were swapped, every failure would get the "Invalid json"
            // message.
            val entity: FSOrderUpdateEntity? = try {
                Json(builderAction = JsonConfigurer).decodeFromString(FSOrderUpdateEntity.serializer(), text)
            } catch (e: SerializationException) {
                val logger = Logging.logger("JsonParser")
                val message = "Serialization error ${FSOrderUpdateEntity::class.simpleName}"
                val severity = Severity.Error
                // Logs only when the logger's minimum severity is Error or lower. For example, a
                // logger set to Warn logs it, while one set to Assert drops it.
                if (logger.config.minSeverity <= severity) {
                    logger.log(severity, logger.tag, message, e)
                }
                null
            } catch (e: IllegalArgumentException) {
                val logger = Logging.logger("JsonParser")
                val message = "Invalid json unable to parse ${FSOrderUpdateEntity::class.simpleName}"
                val severity = Severity.Error
                if (logger.config.minSeverity <= severity) {
                    logger.log(severity, logger.tag, message, e)
                }
                null
            }
            // A failed decode gives null instead of an event, so callers must treat null as no
            // event.
            entity?.let { SocketEvent.OrderPartiallyFilled(it) }
        }
        4->{
            val text = p1 as String
            // Same decoding and logging as the order-update branch, but for TradeEntity, wrapped
            // as NewTrade.
            val entity: TradeEntity? = try {
                Json(builderAction = JsonConfigurer).decodeFromString(TradeEntity.serializer(), text)
            } catch (e: SerializationException) {
                val logger = Logging.logger("JsonParser")
                val message = "Serialization error ${TradeEntity::class.simpleName}"
                val severity = Severity.Error
                if (logger.config.minSeverity <= severity) {
                    logger.log(severity, logger.tag, message, e)
                }
                null
            } catch (e: IllegalArgumentException) {
                val logger = Logging.logger("JsonParser")
                val message = "Invalid json unable to parse ${TradeEntity::class.simpleName}"
                val severity = Severity.Error
                if (logger.config.minSeverity <= severity) {
                    logger.log(severity, logger.tag, message, e)
                }
                null
            }
            entity?.let { SocketEvent.NewTrade(it) }
        }
        5-> {
            val config = p1 as WebSockets.Config
            // Lets typed values be sent and received as WebSocket frames, serialized with the Json
            // built by SetupBlock(5).
            config.contentConverter = KotlinxWebsocketSerializationConverter(
                Json(builderAction = SetupBlock(5) as JsonBuilder.() -> Unit)
            )
            // ping interval in milliseconds
            config.pingInterval = 30000L
            Unit
        }

        6 ->{
            val module = p1 as Module
            // Each singleOf keeps one instance for the container's lifetime and resolves its
            // constructor arguments from the graph. Every type these constructors need must
            // therefore be registered in some loaded module.
            module.singleOf(::ModelMapper)
            module.singleOf(::CoinPriceRepository)
            module.singleOf(::CoinPriceCache)
            module.singleOf(::WalletApi)
            module.singleOf(::WalletRepoImpl) bind WalletRepository::class
            module.singleOf(::ExtraApi)
            // The lambda form calls the no-argument constructor once and reuses the result.
            module.single { TradeFeeMapper() }
            // ContentMapper is used as a value without a constructor call, so it is an object and
            // that same object is returned.
            module.single { ContentMapper }
            // Requests for ExtraRepo resolve to this single ExtraRepoImpl.
            module.singleOf(::ExtraRepoImpl) bind ExtraRepo::class
            Unit
        }

        7 -> {
            val config = p1 as ContentNegotiation.Config
            // Installs JSON for request and response bodies, using the Json built by
            // LambdaDispatcher(6).
            config.json(Json(builderAction = LambdaDispatcher(6) as JsonBuilder.() -> Unit))
            Unit
        }

        8-> {
            val config = p1 as WebSockets.Config
            // Uses default Json settings, unlike the other WebSocket branch. The 5000 ms interval
            // means a ping every 5 seconds.
            config.contentConverter = KotlinxWebsocketSerializationConverter(Json.Default)
            // ping interval in milliseconds
            config.pingInterval = 5000L
            Unit
        }

        9->{
            val module = p1 as Module
            // KycRepository requests get the single UserProviderImpl instance.
            module.singleOf(::UserProviderImpl) bind KycRepository::class
            Unit
        }
        10 -> {
            val module = p1 as Module
            // factoryOf builds a new instance on each request, so screens do not share view-model
            // state.
            module.factoryOf(::CryptoPackListViewModel)
            module.factoryOf(::PackDetailViewModel)
            module.factoryOf(::OverviewViewModel)
            module.factoryOf(::BuySellViewModel)
            module.factoryOf(::TransactionViewModel)
            // A new NetworkMonitorHolder is produced per request from DependencyFactory(2).
            module.factory<NetworkMonitorHolder>(definition = DependencyFactory(2) as Definition<NetworkMonitorHolder>)
            Unit
        }
        11 -> {
            val p = p1 as NavArgumentBuilder
            // The navigation argument is typed as Long, so the destination reads it as a Long
            // value.
            p.type = androidx.navigation.NavType.LongType
            Unit
        }
        12 -> {
            // Only checks that the argument is a String.
            val stri = p1 as String
            Unit
        }
        13 ->{
            val module = p1 as Module
            // Same factory registration, here for the future-trading view models.
            module.factoryOf(::FutureListingViewModel)
            module.factoryOf(::FPairVM)
            module.factoryOf(::FutureMasterViewModel)
            module.factoryOf(::TransactionHistoryViewModel)
            module.factoryOf(::FutureBuySellViewModel)
            module.factoryOf(::FWalletViewModel)
            module.factoryOf(::OpenOrdersViewModel)
            module.factoryOf(::PositionViewModel)
            Unit
        }
        14 ->{
            val yu = p1 as NavOptionsBuilder
            // Navigating to a destination already on top of the back stack reuses it instead of
            // stacking a copy.
            yu.launchSingleTop = true
            Unit
        }
        15 ->{
            val xxy = p1 as NavDeepLinkDslBuilder
            // The {coinPair} placeholder captures that URI segment into the argument named
            // coinPair.
            xxy.uriPattern = "trade/{coinPair}"
            Unit
        }
        16 ->{
            // Only checks the argument type.
            p1 as SheetDataType
            Unit
        }
        17 ->{
            p1 as androidx.compose.material3.SheetValue
            // Returns false for every SheetValue.
            false
        }
        18  ->{
            // Returns the same Int unchanged.
            p1 as Int
        }
        19->{
            // Returns the same Int unchanged, like the branch above.
            p1 as Int

        }
        20 ->{
            val yy = p1 as PopUpToBuilder
            // inclusive also removes the popUpTo target itself, not just the destinations above
            // it.
            yy.inclusive = true
            Unit
        }
        21->{
            val yu = p1 as NavOptionsBuilder
            yu.launchSingleTop = true
            // Pops back through SendReceiveWebRoute, including that route, before navigating, and
            // avoids a duplicate copy on top.
            yu.popUpTo(Route.SendReceiveWebRoute.route){ inclusive = true }
            Unit
        }
        22->{
            val uu = p1 as NavArgumentBuilder
            uu.type = androidx.navigation.NavType.StringType
            // The empty default lets the route be opened without supplying this string argument.
            uu.defaultValue = ""
            Unit
        }
        23 -> {
            val modifier = p1 as Modifier
            // Size changes animate over 800 ms instead of jumping.
            modifier.animateContentSize(tween(durationMillis = 800))
        }
        24->{
            val module = p1 as Module
            module.factoryOf(::QtBuySellViewModel)
            module.factoryOf(::QtListingViewModel)
            module.factoryOf(::ChartViewModel)
            Unit
        }
        25->{
            val uu = p1 as PopUpToBuilder
            uu.inclusive = true
            Unit
        }
        26->{
            val modifier = p1 as Modifier
            // The returned modifier fills all the space its parent allows.
            modifier.fillMaxSize()
        }
        27->{
            val modifier = p1 as Modifier
            // The ratio is width divided by height. For example, a width of 300 gives a height of
            // 400.
            modifier.aspectRatio(0.75f)
        }
        28->{
            val modifier = p1 as Modifier
            // Same 0.75 width-to-height ratio as the branch above.
            modifier.aspectRatio(0.75f)
        }
        else ->{
            // Reached for kind 29 and any other value, including negatives, so those kinds all
            // expect a Modifier.
            val modifier = p1 as Modifier
            modifier.navigationBarsPadding()
        }
    }
    }
}
