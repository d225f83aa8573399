/*
 * Acts as one shared lambda body for many call sites. The index fixed at construction selects a
 * branch, which casts the single argument to the type that site passes. The branch then either
 * configures the argument in place and returns Unit, or returns a derived value. Branches cover
 * Koin module and bean setup, socket JSON parsing, Ktor timeouts, Compose layout, Navigation
 * builders and analytics event options. An argument of the wrong type for the index throws
 * ClassCastException.
 */
package app.setup

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.coin.CoinApi
import app.coin.di.AnalyticsModuleAlt
import app.coin.mapper.CoinMapper
import app.coin.repository.CoinRepoImpl
import app.coin.repository.CoinRepository
import app.core.JsonConfigurer
import app.core.Logging
import app.di.modules2.CacheModule
import account.data.HistoryFilter
import app.media2.DownloadImageUseCase
import app.media2.FetchOrDownloadImageUseCase
import app.network.ConnectivityNetworkMonitor
import app.ui.callbacks.SocketEvent
import feature.future.socket.FSMarginAlertEntity
import feature.future.socket.FSOrderUpdateEntity
import io.ktor.client.plugins.HttpTimeout
import java.util.Locale
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import androidx.compose.material3.SheetValue
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.named
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.bind
import androidx.navigation.NavType
import renvovio.BeldeNorApi
import dravotix.BeldeNorRepo
import dravotix.BeldeNorRepoImpl

@Suppress("UNCHECKED_CAST")
class ModuleSetup(val index: Int) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		return when (index) {
			// Attaches the "CleverTap" qualifier to the definition, so it is resolved by that
			// name.
			0 -> {
				(p1 as BeanDefinition<*>).named("CleverTap")
				Unit
			}
			1 -> {
				// Single definitions registered in the cache module
				val module = p1 as Module
				// The same three singles as di.ServicesModule.
				module.single { ConnectivityNetworkMonitor(get()) }
				module.single { DownloadImageUseCase(get()) }
				module.single { FetchOrDownloadImageUseCase(get(), get(), get()) }
				Unit
			}
			// CoinRepoImpl is also bound to CoinRepository, so either type resolves the same
			// singleton.
			2 -> {
				val module = p1 as Module
				module.single<CoinMapper>(definition = AnalyticsModuleAlt.CoinMapperFactory()).onOptions(null)
				module.single<CoinApi>(definition = AnalyticsModuleAlt.CoinApiFactory()).onOptions(null)
				module.single<CoinRepoImpl>(definition = AnalyticsModuleAlt.CoinRepoFactory()).onOptions(null) bind CoinRepository::class
				Unit
			}
			3 -> {
				// Parses the payload; parse failures are logged and yield null
				val payload = p1 as String
				// A fresh Json instance is built from JsonConfigurer on every call.
				val entity: FSMarginAlertEntity? = try {
					Json(builderAction = JsonConfigurer).decodeFromString(FSMarginAlertEntity.serializer(), payload)
				} catch (e: SerializationException) {
					Logging.logger("JsonParser").e("Serialization error " + FSMarginAlertEntity::class.simpleName, e)
					null
				} catch (e: IllegalArgumentException) {
					Logging.logger("JsonParser").e("Invalid json unable to parse " + FSMarginAlertEntity::class.simpleName, e)
					null
				}
				// A null entity makes the branch return null, so callers get no event for a
				// payload that fails to parse.
				entity?.let { SocketEvent.MarginAlert(it) }
			}
			4 -> {
				val payload = p1 as String
				val entity: FSOrderUpdateEntity? = try {
					Json(builderAction = JsonConfigurer).decodeFromString(FSOrderUpdateEntity.serializer(), payload)
				} catch (e: SerializationException) {
					Logging.logger("JsonParser").e("Serialization error " + FSOrderUpdateEntity::class.simpleName, e)
					null
				} catch (e: IllegalArgumentException) {
					Logging.logger("JsonParser").e("Invalid json unable to parse " + FSOrderUpdateEntity::class.simpleName, e)
					null
				}
				// Same parsing as branch 3, but an order update is wrapped as an OrderCancelled
				// event.
				entity?.let { SocketEvent.OrderCancelled(it) }
			}
			5 -> {
				val module = p1 as Module
				module.single<BeldeNorApi>(definition = CacheModule.ItemSourceFactory()).onOptions(null)
				// As in branch 2, the implementation is also bound to its repository interface, so
				// both types resolve one instance.
				module.single<BeldeNorRepoImpl>(definition = CacheModule.ItemViewModelFactory()).onOptions(null) bind BeldeNorRepo::class
				Unit
			}
			// Sets the request, connect and socket timeouts to 30000 ms, which is 30 seconds each.
			6 -> {
				(p1 as HttpTimeout.HttpTimeoutCapabilityConfiguration).apply {
					requestTimeoutMillis = 30000L
					connectTimeoutMillis = 30000L
					socketTimeoutMillis = 30000L
				}
				Unit
			}
			7 -> {
				val layer = p1 as GraphicsLayerScope
				// Converts 16 dp to pixels using the layer's density, for example 42 px at density
				// 2.625.
				layer.translationY = with(layer) { 16.dp.toPx() }
				Unit
			}
			8 -> {
				(p1 as NavArgumentBuilder).type = NavType.BoolType
				Unit
			}
			9 -> {
				p1 as String
				Unit
			}
			// For example "bTC eTH" becomes "Btc eth". Locale.ROOT keeps the result independent of
			// the device language.
			10 -> {
				// Lower-cases the text and capitalises its first letter
				(p1 as String).lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }
			}
			11 -> {
				p1 as Float
				Unit
			}
			// Avoids stacking a second copy when the destination is already on top of the back
			// stack.
			12 -> {
				(p1 as NavOptionsBuilder).launchSingleTop = true
				Unit
			}
			// The {coinPair} placeholder is filled from the matching segment of the deep link.
			13 -> {
				(p1 as NavDeepLinkDslBuilder).uriPattern = "detail/{coinPair}"
				Unit
			}
			14 -> {
				p1 as HistoryFilter
				Unit
			}
			// Returns false for every sheet value.
			15 -> {
				p1 as SheetValue
				false
			}
			// Pops the popUpTo destination itself as well as everything above it.
			16 -> {
				(p1 as PopUpToBuilder).inclusive = true
				Unit
			}
			17 -> {
				(p1 as NavArgumentBuilder).type = NavType.ReferenceType
				Unit
			}
			// Clears allPlatforms and GA4 and enables MoEngage. Branch 19 applies the identical
			// settings.
			18 -> {
				(p1 as EventPayload).apply {
					allPlatforms = false
					ga4Enabled = false
					moEngageEnabled = true
				}
				Unit
			}
			19 -> {
				(p1 as EventPayload).apply {
					allPlatforms = false
					ga4Enabled = false
					moEngageEnabled = true
				}
				Unit
			}
			// Leaves allPlatforms at its default and adds a "copy" parameter with the value
			// "Action".
			20 -> {
				(p1 as EventPayload).apply {
					ga4Enabled = false
					moEngageEnabled = true
					addParam("copy", "Action")
				}
				Unit
			}
			21 -> {
				p1 as String
				Unit
			}
			22 -> {
				p1 as Int
			}
			23 -> {
				(p1 as PopUpToBuilder).inclusive = true
				Unit
			}
			// Integer division truncates toward zero, so 7 gives 3 and -7 gives -3.
			24 -> {
				(p1 as Int) / 2
			}
			// Appends 16 dp of top padding after the modifiers already in the chain.
			25 -> {
				(p1 as Modifier).padding(top = 16.dp)
			}
			26 -> {
				p1 as String
				Unit
			}
			27 -> {
				(p1 as NavArgumentBuilder).type = NavType.StringType
				Unit
			}
			28 -> {
				p1 as Any
				Unit
			}
			else -> {
				// Any index not listed above returns its Int argument unchanged.
				p1 as Int
			}
		}
	}
}
