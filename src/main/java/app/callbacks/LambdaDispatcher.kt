/*
 * Runs one of many small callback bodies, chosen by caseId, on a single untyped argument, and
 * returns Any?. Each branch casts the argument to the type it expects, so the wrong type for a
 * caseId throws. Some branches only change the builder they receive, such as navigation options,
 * JSON settings, Koin modules or HTTP client config, and return Unit. Others return a new value,
 * such as a socket event, a Modifier or a pair name. Branches 1 and 2 turn socket JSON text into
 * SocketEvent objects, and return null after logging if parsing fails.
 */
package app.callbacks

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.websocket.WebSockets
import androidx.navigation.NavArgumentBuilder
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.navigation.PopUpToBuilder
import com.ralrevik.core.db.objects.ZInstantCoin
import app.ui.list.CryptoHistoryViewModel
import kotlinx.serialization.SerializationException
import mapper.BreakDownDtoMapper
import mapper.BreakDownMapperHolder
import mapper.CoinCoinCompositionHolder
import mapper.CoinCoinCompositionMapperHolder
import mapper.CoinCompositionMapper
import mapper.CoinCompositionMapperHolder
import mappers.ListMapper
import mapper.MyPackMapper
import mapper.ChartDataMapper
import mapper.OrderMapper
import mapper.PackFiltersMapper
import mapper.SummaryMapper
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import app.di.modules.QtPairPrice
import feature.packs.network.CryptoPackApi
import crypto.pack.CryptoPackRepoImpl
import crypto.pack.CryptoPackRepository
import declaration.SheetDataType
import feature.future.socket.FSOrderUpdateEntity
import feature.future.socket.PositionEntity
import app.ui.callbacks.SocketEvent
import ve.packs.usecase.BuySellPackUseCase
import ve.packs.usecase.PackListUseCase
import app.core.JsonConfigurer
import app.core.Logging
import wallet.master.WalletMasterVm
import co.touchlab.kermit.Severity

// Several small lambda bodies in one class; caseId selects which one runs.
class LambdaDispatcher(val caseId: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Read on every call, but only branches 1 and 2 use it, as the builder action for a new
        // Json instance.
        val safeJson = JsonConfigurer
        // Every branch returns directly, so nothing falls through, and branches that only have
        // side effects return Unit.
        when (caseId) {
            0 -> {
                // Only checks the type: the price is not used.
                value as QtPairPrice
                return Unit
            }
            1 -> {
                val json = value as String
                val entity: FSOrderUpdateEntity? = try {
                    // Builds a fresh Json instance with the JsonConfigurer settings on each call
                    // and then decodes. Either exception below makes the result null instead of
                    // propagating.
                    kotlinx.serialization.json.Json(builderAction = safeJson).decodeFromString(FSOrderUpdateEntity.serializer(), json)
                } catch (e: SerializationException) {
                    val logger = Logging.logger("JsonParser")
                    val message = "Serialization error " + FSOrderUpdateEntity::class.simpleName
                    val severity = Severity.Error
                    // Logs only when the logger's minimum severity is Error or lower. At a higher
                    // threshold the message is dropped, and the branch still yields null.
                    if (logger.config.minSeverity <= severity) {
                        logger.log(severity, logger.tag, message, e)
                    }
                    null
                } catch (e: IllegalArgumentException) {
                    val logger = Logging.logger("JsonParser")
                    val message = "Invalid json unable to parse " + FSOrderUpdateEntity::class.simpleName
                    val severity = Severity.Error
                    if (logger.config.minSeverity <= severity) {
                        logger.log(severity, logger.tag, message, e)
                    }
                    null
                }
                // A null entity from either failure becomes a null event, so callers get null
                // rather than an exception.
                return if (entity != null) SocketEvent.OrderFilled(entity) else null
            }
            2 -> {
                val json = value as String
                val entity: PositionEntity? = try {
                    // Same decode-and-log steps as branch 1, but for PositionEntity, which is
                    // wrapped as a ClosePosition event.
                    kotlinx.serialization.json.Json(builderAction = safeJson).decodeFromString(PositionEntity.serializer(), json)
                } catch (e: SerializationException) {
                    val logger = Logging.logger("JsonParser")
                    val message = "Serialization error " + PositionEntity::class.simpleName
                    val severity = Severity.Error
                    if (logger.config.minSeverity <= severity) {
                        logger.log(severity, logger.tag, message, e)
                    }
                    null
                } catch (e: IllegalArgumentException) {
                    val logger = Logging.logger("JsonParser")
                    val message = "Invalid json unable to parse " + PositionEntity::class.simpleName
                    val severity = Severity.Error
                    if (logger.config.minSeverity <= severity) {
                        logger.log(severity, logger.tag, message, e)
                    }
                    null
                }
                return if (entity != null) SocketEvent.ClosePosition(entity) else null
            }
            3 -> {
                // Koin module definitions
                val module = value as Module
                // singleOf registers one shared instance per definition, with its constructor
                // arguments resolved from the container.
                module.singleOf(::MyPackMapper)
                module.singleOf(::BreakDownMapperHolder)
                module.singleOf(::CoinCompositionMapper)
                module.singleOf(::ChartDataMapper)
                // SummaryMapper, OrderMapper and BreakDownDtoMapper are used as objects, so their
                // lambdas hand back that one existing instance rather than building one.
                module.single { SummaryMapper }
                module.singleOf(::CoinCompositionMapperHolder)
                module.single { OrderMapper }
                module.single { BreakDownDtoMapper }
                module.singleOf(::CoinCoinCompositionMapperHolder)
                module.singleOf(::CoinCoinCompositionHolder)
                module.singleOf(::ListMapper)
                module.singleOf(::PackFiltersMapper)
                module.singleOf(::CryptoPackApi)
                // bind lets callers ask for CryptoPackRepository and receive this same
                // CryptoPackRepoImpl singleton.
                module.singleOf(::CryptoPackRepoImpl) bind CryptoPackRepository::class
                // factoryOf creates a new use case on every request, unlike the singletons above.
                module.factoryOf(::BuySellPackUseCase)
                module.factoryOf(::PackListUseCase)
                return Unit
            }
            4 -> {
                val coin = value as ZInstantCoin
                // Returns the coin's tradePairName rather than Unit.
                return coin.tradePairName
            }
            5 -> {
                val config = value as HttpClientConfig<*>
                // Installs the Ktor WebSockets plugin into the client config, with its settings
                // supplied by SetupFunction(5).
                config.install(WebSockets, SetupFunction(5) as WebSockets.Config.() -> Unit)
                return Unit
            }
            6 -> {
                val builder = value as kotlinx.serialization.json.JsonBuilder
                // ignoreUnknownKeys skips JSON fields that have no matching property.
                // explicitNulls = false leaves null properties out when encoding and reads missing
                // nullable fields as null. isLenient accepts unquoted keys and strings.
                builder.ignoreUnknownKeys = true
                builder.explicitNulls = false
                builder.isLenient = true
                return Unit
            }
            7 -> {
                val options = value as NavOptionsBuilder
                // launchSingleTop avoids pushing a second copy of a destination that is already on
                // top of the back stack. restoreState = false brings back no previously saved
                // state.
                options.launchSingleTop = true
                options.restoreState = false
                return Unit
            }
            8 -> {
                // Accepts null as well as a String, unlike branches 9, 10 and 17, where a null
                // argument throws.
                value as String?
                return Unit
            }
            9 -> {
                value as String
                return Unit
            }
            10 -> {
                value as String
                return Unit
            }
            11 -> {
                val popUpTo = value as PopUpToBuilder
                // inclusive = true also removes the popUpTo destination itself, not just the
                // entries above it.
                popUpTo.inclusive = true
                return Unit
            }
            12 -> {
                val argument = value as NavArgumentBuilder
                // Declares the navigation argument as a String, as branch 23 does.
                argument.type = androidx.navigation.NavType.StringType
                return Unit
            }
            13 -> {
                value as SheetDataType
                return Unit
            }
            14 -> {
                value as Boolean
                return Unit
            }
            15 -> {
                // Passes the Int through unchanged, and any other type throws.
                return value as Int
            }
            16 -> {
                val popUpTo = value as PopUpToBuilder
                popUpTo.inclusive = true
                return Unit
            }
            17 -> {
                value as String
                return Unit
            }
            18 -> {
                val canvas = value as androidx.compose.ui.graphics.drawscope.DrawScope
                // Dims the whole canvas with 60% black before a window is cut out of it.
                canvas.drawRect(androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.6f), size = canvas.size)
                // Sizes are converted with the canvas density. At density 3, 320.dp is 960 px,
                // 24.dp is 72 px, 4.dp is 12 px and 12.dp is 36 px.
                val circle_size: Float = with(canvas) { 320.dp.toPx() }
                val shield_w: Float = with(canvas) { 24.dp.toPx() }
                val shield_h: Float = with(canvas) { 4.dp.toPx() }
                val glow_expand: Float = with(canvas) { 12.dp.toPx() }
                // Centres the square. On a 1080 px wide canvas with a 960 px square, cx = (1080 -
                // 960) / 2 = 60.
                val cx: Float = (canvas.size.width - circle_size) / 2
                val cy: Float = (canvas.size.height - circle_size) / 2
                // BlendMode.Clear makes the pixels inside this rounded square transparent, so the
                // passed colour has no effect on the result.
                canvas.drawRoundRect(androidx.compose.ui.graphics.Color.Transparent, Offset(cx, cy), Size(circle_size, circle_size), CornerRadius(shield_w, shield_w), blendMode = androidx.compose.ui.graphics.BlendMode.Clear)
                // Outlines a square that is 12.dp larger on every side, using a 4.dp white stroke.
                // At density 3 it starts at 60 - 36 = 24 px and spans 960 + 72 = 1032 px. Its
                // corner radius is 72 + 36 = 108 px, so the outline's curve follows the cleared
                // corners.
                canvas.drawRoundRect(androidx.compose.ui.graphics.Color.White, Offset(cx - glow_expand, cy - glow_expand), Size(2 * glow_expand + circle_size, 2 * glow_expand + circle_size), CornerRadius(shield_w + glow_expand, shield_w + glow_expand), style = androidx.compose.ui.graphics.drawscope.Stroke(width = shield_h))
                return Unit
            }
            19 -> {
                val module = value as Module
                // Both view models are factories, so each request gets a new instance.
                module.factoryOf(::CryptoHistoryViewModel)
                module.factoryOf(::WalletMasterVm)
                return Unit
            }
            20 -> {
                val options = value as NavOptionsBuilder
                // Sets single-top on the builder that was passed in.
                options.launchSingleTop = true
                navOptions(SetupFunction(21) as NavOptionsBuilder.() -> Unit)
                return Unit
            }
            21 -> {
                val argument = value as NavArgumentBuilder
                // ReferenceType holds an Int resource reference, unlike the String arguments of
                // branches 12 and 23.
                argument.type = androidx.navigation.NavType.ReferenceType
                return Unit
            }
            22 -> {
                value as Int
                return Unit
            }
            23 -> {
                val argument = value as NavArgumentBuilder
                argument.type = androidx.navigation.NavType.StringType
                return Unit
            }
            24 -> {
                value as List<*>
                return Unit
            }
            25 -> {
                val modifier = value as Modifier
                // The width is 1.3333334 times the height, so a 300 px wide box becomes 225 px
                // tall. Branch 26 does the same.
                return modifier.aspectRatio(1.3333334f)
            }
            26 -> {
                val modifier = value as Modifier
                return modifier.aspectRatio(1.3333334f)
            }
            27 -> {
                val modifier = value as Modifier
                // Adds padding equal to the navigation bar insets. Branch 28 is identical.
                return modifier.navigationBarsPadding()
            }
            28 -> {
                val modifier = value as Modifier
                return modifier.navigationBarsPadding()
            }
            else -> {
                // Any caseId not listed above lands here, so an unknown id still needs a TextLayoutResult
                // value or it throws.
                value as androidx.compose.ui.text.TextLayoutResult
                return Unit
            }
        }
    }
}
