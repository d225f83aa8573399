/*
 * Dispatches on a fixed integer id to one of many single-argument lambdas: Koin module
 * registration, decoding socket JSON into SocketEvent values, navigation argument and option
 * builders, analytics option flags, and Compose layer and modifier tweaks. The id is set once at
 * construction, so an instance runs the same branch on every call. Each branch first casts its
 * argument to the type it expects, so an argument of the wrong type for the id throws instead of
 * being ignored. Branches that configure a builder change it in place and return Unit, while the
 * others return a computed value or null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.setup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavOptionsBuilder
import profile.home.AccountViewModel
import app.core.CoreManager
import app.core.repository.CoreRepository
import app.core.repository.CoreRepositoryImpl
import app.core.service.CoreClient
import app.core.service.CoreService
import app.di.CoreModule
import app.di.StorageModule
import api2.WebSocketClient
import app.ui.callbacks.SocketEvent
import app.setup.EventPayload
import feature.future.socket.FSBalanceUpdateEntity
import feature.future.socket.FSOrderUpdateEntity
import app.storage.StorageCache
import app.storage.StorageManager
import app.storage.repository.StorageRepository
import app.storage.repository.StorageRepositoryImpl
import app.viewmodel6.ViewModels
import co.touchlab.kermit.Severity
import org.koin.dsl.bind
import org.koin.core.module.Module

// Single-argument setup lambdas, selected by [id].
class SetupBlock(@JvmField val id: Int) : (Any?) -> Any? {

    /**
     * A null argument fails every non-nullable cast below, and so does an argument whose type does
     * not match the branch chosen by id. The one exception is branch 15 only in the sense that it
     * returns its argument, but it still throws on a non-Int.
     */
    override fun invoke(o: Any?): Any? {
        when (id) {
            0 -> {
                val definition = o as org.koin.core.definition.BeanDefinition<*>
                // Hands the definition to KoinBinder.named together with the fixed string
                // "Firebase", then returns Unit.
                options.KoinBinder.named(definition, "Firebase")
                return Unit
            }
            1 -> {
                // Core singletons; the repository is also bound to its interface.
                val module = o as Module
                val managerDefinition = CoreModule.ManagerDefinition()
                val rootQualifier = org.koin.core.registry.ScopeRegistry.rootScopeQualifier
                val singleton = org.koin.core.definition.Kind.Singleton
                val noSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
                // Each core type is registered on the root scope with no qualifier, Singleton kind
                // and no secondary types. The factory returned by register is then reused for the
                // eager-creation check and for applyOptions.
                val managerFactory = singles.SingleRegistration.register(org.koin.core.definition.BeanDefinition(rootQualifier, CoreManager::class, null, managerDefinition, singleton, noSecondaryTypes), module)
                // The module's created-at-start flag is read once and applies to all four core
                // registrations that follow.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(managerFactory)
                }
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, managerFactory), null)
                val repositoryDefinition = CoreModule.RepositoryDefinition()
                val repositoryFactory = singles.SingleRegistration.register(org.koin.core.definition.BeanDefinition(rootQualifier, CoreRepositoryImpl::class, null, repositoryDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(repositoryFactory)
                }
                // The repository is the only core definition that skips applyOptions. It goes
                // through DefinitionRefs.create and bind instead, so a lookup by the interface
                // resolves to the implementation registered above.
                registration.DefinitionRefs.create(module, repositoryFactory, null).bind(CoreRepository::class)
                val serviceDefinition = CoreModule.ServiceDefinition()
                val serviceFactory = singles.SingleRegistration.register(org.koin.core.definition.BeanDefinition(rootQualifier, CoreService::class, null, serviceDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(serviceFactory)
                }
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, serviceFactory), null)
                val clientDefinition = CoreModule.ClientDefinition()
                val clientFactory = singles.SingleRegistration.register(org.koin.core.definition.BeanDefinition(rootQualifier, CoreClient::class, null, clientDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(clientFactory)
                }
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, clientFactory), null)
                return Unit
            }
            2 -> {
                val text = o as String
                // A new Json instance, configured by JsonConfigurer, is built on every call.
                // Exceptions other than the two caught below propagate to the caller.
                val payload = try {
                    kotlinx.serialization.json.Json(builderAction = app.core.JsonConfigurer).decodeFromString(FSBalanceUpdateEntity.serializer(), text)
                } catch (e: kotlinx.serialization.SerializationException) {
                    val logger = app.core.Logging.logger("JsonParser")
                    val message = "Serialization error " + FSBalanceUpdateEntity::class.simpleName
                    val severity = Severity.Error
                    // Logs only when the logger's minimum severity is Error or lower. Either way,
                    // the failed parse still yields null.
                    if (logger.config.minSeverity <= severity) {
                        logger.log(severity, logger.tag, message, e)
                    }
                    null
                } catch (e: IllegalArgumentException) {
                    val logger = app.core.Logging.logger("JsonParser")
                    val message = "Invalid json unable to parse " + FSBalanceUpdateEntity::class.simpleName
                    val severity = Severity.Error
                    if (logger.config.minSeverity <= severity) {
                        logger.log(severity, logger.tag, message, e)
                    }
                    null
                } as FSBalanceUpdateEntity?
                return if (payload != null) SocketEvent.BalanceUpdate(payload) else null
            }
            3 -> {
                val text = o as String
                val status = try {
                    kotlinx.serialization.json.Json(builderAction = app.core.JsonConfigurer).decodeFromString(FSOrderUpdateEntity.serializer(), text)
                } catch (e: kotlinx.serialization.SerializationException) {
                    val logger = app.core.Logging.logger("JsonParser")
                    val message = "Serialization error " + FSOrderUpdateEntity::class.simpleName
                    val severity = Severity.Error
                    if (logger.config.minSeverity <= severity) {
                        logger.log(severity, logger.tag, message, e)
                    }
                    null
                } catch (e: IllegalArgumentException) {
                    val logger = app.core.Logging.logger("JsonParser")
                    val message = "Invalid json unable to parse " + FSOrderUpdateEntity::class.simpleName
                    val severity = Severity.Error
                    if (logger.config.minSeverity <= severity) {
                        logger.log(severity, logger.tag, message, e)
                    }
                    null
                } as FSOrderUpdateEntity?
                return if (status != null) SocketEvent.OrderFailed(status) else null
            }
            4 -> {
                val socket = o as WebSocketClient
                // Disconnects the client it is given and returns Unit.
                socket.disconnect()
                return Unit
            }
            5 -> {
                val builder = o as kotlinx.serialization.json.JsonBuilder
                // Lenient mode accepts loosely formatted JSON such as unquoted strings. Setting
                // ignoreUnknownKeys means extra fields in a payload are skipped instead of raising
                // SerializationException.
                builder.isLenient = true
                builder.ignoreUnknownKeys = true
                return Unit
            }
            6 -> {
                // Storage singletons; the repository is also bound to its interface.
                val module = o as Module
                val managerDefinition = StorageModule.ManagerDefinition()
                val rootQualifier = org.koin.core.registry.ScopeRegistry.rootScopeQualifier
                val singleton = org.koin.core.definition.Kind.Singleton
                val noSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
                // Storage registrations follow the same pattern as branch 1: root scope, Singleton
                // kind, and eager creation only when the module asks for it.
                val managerFactory = singles.SingleRegistration.register(org.koin.core.definition.BeanDefinition(rootQualifier, StorageManager::class, null, managerDefinition, singleton, noSecondaryTypes), module)
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(managerFactory)
                }
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, managerFactory), null)
                val cacheDefinition = StorageModule.CacheDefinition()
                val cacheFactory = singles.SingleRegistration.register(org.koin.core.definition.BeanDefinition(rootQualifier, StorageCache::class, null, cacheDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(cacheFactory)
                }
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, cacheFactory), null)
                val repositoryDefinition = StorageModule.RepositoryDefinition()
                val repositoryFactory = singles.SingleRegistration.register(org.koin.core.definition.BeanDefinition(rootQualifier, StorageRepositoryImpl::class, null, repositoryDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(repositoryFactory)
                }
                // As in the core branch, the storage repository skips applyOptions and is bound to
                // the StorageRepository interface instead.
                registration.DefinitionRefs.create(module, repositoryFactory, null).bind(StorageRepository::class)
                return Unit
            }
            7 -> {
                val layer = o as androidx.compose.ui.graphics.GraphicsLayerScope
                // The 16 dp offset is converted with the layer's own density. For example, at a
                // density of 2.0 the layer is shifted down by 32 px.
                layer.translationY = with(layer) { 16.dp.toPx() }
                return Unit
            }
            8 -> {
                val options = o as EventPayload
                // Turns off GA4 and turns on MoEngage, leaving allPlatforms at whatever value it
                // already had.
                options.ga4Enabled = false
                options.moEngageEnabled = true
                return Unit
            }
            9 -> {
                val argument = o as NavArgumentBuilder
                // Declares the navigation argument as a Boolean with no default value, so callers
                // must supply it.
                argument.type = androidx.navigation.NavType.BoolType
                return Unit
            }
            10 -> {
                val options = o as EventPayload
                options.ga4Enabled = false
                // Branches 10, 11 and 21 set the same three flags. Branch 8 differs from them only
                // in not touching allPlatforms.
                options.allPlatforms = false
                options.moEngageEnabled = true
                return Unit
            }
            11 -> {
                val options = o as EventPayload
                options.ga4Enabled = false
                options.allPlatforms = false
                options.moEngageEnabled = true
                return Unit
            }
            12 -> {
                val navOptions = o as NavOptionsBuilder
                // With launchSingleTop set, navigating to a destination that is already on top of
                // the back stack reuses it instead of pushing a duplicate.
                navOptions.launchSingleTop = true
                return Unit
            }
            13 -> {
                val argument = o as NavArgumentBuilder
                argument.type = androidx.navigation.NavType.StringType
                return Unit
            }
            14 -> {
                // The cast only checks the type and its result is discarded. A Boolean is a no-op
                // that returns Unit, and any other type throws.
                o as Boolean
                return Unit
            }
            // Returns the argument unchanged as an Int.
            15 -> return o as Int
            16 -> {
                // Returns false for every SheetValue once the cast succeeds.
                o as androidx.compose.material3.SheetValue
                return false
            }
            17 -> {
                val argument = o as NavArgumentBuilder
                argument.type = androidx.navigation.NavType.BoolType
                return Unit
            }
            18 -> {
                // View model factories.
                val module = o as Module
                // All six view models are registered with Factory kind, so each lookup creates a
                // new instance. Unlike the singleton branches, no created-at-start check is made
                // here.
                val mainDefinition = ViewModels.AccountViewModelFactory()
                val rootQualifier = org.koin.core.registry.ScopeRegistry.rootScopeQualifier
                val factory = org.koin.core.definition.Kind.Factory
                val noSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
                val mainFactory = registration.FactoryRegistration.register(org.koin.core.definition.BeanDefinition(rootQualifier, AccountViewModel::class, null, mainDefinition, factory, noSecondaryTypes), module)
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, mainFactory), null)
                val accountDefinition = ViewModels.SecurityViewModelFactory()
                val accountFactory = registration.FactoryRegistration.register(org.koin.core.definition.BeanDefinition(rootQualifier, profile.security.SecurityViewModel::class, null, accountDefinition, factory, noSecondaryTypes), module)
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, accountFactory), null)
                val settingsDefinition = ViewModels.ProfileViewModelFactory()
                val settingsFactory = registration.FactoryRegistration.register(org.koin.core.definition.BeanDefinition(rootQualifier, profile2.ProfileViewModel::class, null, settingsDefinition, factory, noSecondaryTypes), module)
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, settingsFactory), null)
                val transferDefinition = ViewModels.TemporaryReferralViewModelFactory()
                val transferFactory = registration.FactoryRegistration.register(org.koin.core.definition.BeanDefinition(rootQualifier, profile.referral.TemporaryReferralViewModel::class, null, transferDefinition, factory, noSecondaryTypes), module)
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, transferFactory), null)
                val pairingDefinition = ViewModels.StatementViewModelFactory()
                val pairingFactory = registration.FactoryRegistration.register(org.koin.core.definition.BeanDefinition(rootQualifier, statement.StatementViewModel::class, null, pairingDefinition, factory, noSecondaryTypes), module)
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, pairingFactory), null)
                val historyDefinition = ViewModels.WalletViewModelFactory()
                val historyFactory = registration.FactoryRegistration.register(org.koin.core.definition.BeanDefinition(rootQualifier, wallet.ui.WalletViewModel::class, null, historyDefinition, factory, noSecondaryTypes), module)
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, historyFactory), null)
                return Unit
            }
            19 -> {
                val modifier = o as Modifier
                // Appends fillMaxWidth to the incoming modifier and returns the combined chain,
                // leaving the original modifier as it was.
                return modifier.fillMaxWidth()
            }
            20 -> {
                val argument = o as NavArgumentBuilder
                argument.type = androidx.navigation.NavType.BoolType
                // The default of false makes this Boolean argument optional, so a route that omits
                // it still resolves.
                argument.defaultValue = false
                return Unit
            }
            21 -> {
                val options = o as EventPayload
                options.allPlatforms = false
                options.ga4Enabled = false
                options.moEngageEnabled = true
                return Unit
            }
            22 -> {
                val options = o as EventPayload
                options.ga4Enabled = false
                options.moEngageEnabled = true
                // Adds the parameter "share" with the value "Action" on top of the same GA4 and
                // MoEngage flags that branch 8 sets.
                options.addParam("share", "Action")
                return Unit
            }
            23 -> {
                o as Boolean
                return Unit
            }
            24 -> {
                val popUpTo = o as androidx.navigation.PopUpToBuilder
                // Inclusive popping also removes the popUpTo destination itself, not just the
                // entries above it.
                popUpTo.inclusive = true
                return Unit
            }
            25 -> {
                val deepLink = o as NavDeepLinkDslBuilder
                // The screenType value is taken from the path and pairId from the query. For
                // example, "sendReceive/send?pairId=7" yields screenType "send" and pairId "7".
                deepLink.uriPattern = "sendReceive/{screenType}?pairId={pairId}"
                return Unit
            }
            26 -> {
                // A no-op after the type check: a String returns Unit and anything else throws.
                o as String
                return Unit
            }
            27 -> {
                // A no-op after the type check on TextFieldValue.
                o as androidx.compose.ui.text.input.TextFieldValue
                return Unit
            }
            28 -> {
                val argument = o as NavArgumentBuilder
                argument.type = androidx.navigation.NavType.StringType
                return Unit
            }
            else -> {
                // Every id not matched above, including negative ones, takes this Boolean no-op
                // branch, so a non-Boolean argument throws here.
                o as Boolean
                return Unit
            }
        }
    }
}
