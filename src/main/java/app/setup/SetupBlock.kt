package app.setup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavOptionsBuilder
import app.account.AccountViewModel
import app.core.CoreManager
import app.core.repository.CoreRepository
import app.core.repository.CoreRepositoryImpl
import app.core.service.CoreClient
import app.core.service.CoreService
import app.di.CoreModule
import app.di.StorageModule
import app.history.HistoryViewModel
import app.main.MainViewModel
import app.pairing.PairingViewModel
import app.settings.SettingsViewModel
import app.socket.SocketConnection
import app.ui.callbacks.SocketEvent
import app.setup.EventPayload
import app.socket.model.StatusPayload
import app.storage.StorageCache
import app.storage.StorageManager
import app.storage.repository.StorageRepository
import app.storage.repository.StorageRepositoryImpl
import app.transfer.TransferViewModel
import app.util.JsonDefaults
import app.util.createLogger
import app.viewmodel6.ViewModels
import co.touchlab.kermit.Severity
import org.koin.dsl.bind
import org.koin.core.module.Module

// Single-argument setup lambdas, selected by [id].
class SetupBlock(@JvmField val id: Int) : (Any?) -> Any? {

    /**
     * Each instance runs one branch chosen by id, and o must have the type that branch casts to,
     * or a ClassCastException is thrown. Any id not listed here, including a negative one, falls
     * to the last branch and expects a Boolean.
     */
    override fun invoke(o: Any?): Any? {
        when (id) {
            0 -> {
                val definition = o as rn.a_2<*>
                wn.a_2.a(definition, "Firebase")
                return Unit
            }
            1 -> {
                // Core singletons; the repository is also bound to its interface.
                val module = o as Module
                val managerDefinition = CoreModule.ManagerDefinition()
                val rootQualifier = zn.b_2.c
                val singleton = rn.d_2.Singleton
                val noSecondaryTypes = nk.G_2.a
                val managerFactory = H2.p_2.h(rn.a_2(rootQualifier, CoreManager::class, null, managerDefinition, singleton, noSecondaryTypes), module)
                // The flag is read once, so every factory in this block follows the same setting.
                val createdAtStart = module.a
                if (createdAtStart) {
                    module.b(managerFactory)
                }
                wn.a_2.b(rn.e_2(module, managerFactory), null)
                val repositoryDefinition = CoreModule.RepositoryDefinition()
                val repositoryFactory = H2.p_2.h(rn.a_2(rootQualifier, CoreRepositoryImpl::class, null, repositoryDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.b(repositoryFactory)
                }
                F2.g_2.e(module, repositoryFactory, null).bind(CoreRepository::class)
                val serviceDefinition = CoreModule.ServiceDefinition()
                val serviceFactory = H2.p_2.h(rn.a_2(rootQualifier, CoreService::class, null, serviceDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.b(serviceFactory)
                }
                wn.a_2.b(rn.e_2(module, serviceFactory), null)
                val clientDefinition = CoreModule.ClientDefinition()
                val clientFactory = H2.p_2.h(rn.a_2(rootQualifier, CoreClient::class, null, clientDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.b(clientFactory)
                }
                wn.a_2.b(rn.e_2(module, clientFactory), null)
                return Unit
            }
            2 -> {
                val text = o as String
                // Both kinds of parse failure are caught and turned into null, so bad input from
                // the socket never throws past this point. The two messages differ so the log
                // shows whether the input failed the schema or was not valid JSON at all.
                val payload = try {
                    om.q_2.a(JsonDefaults.builderAction).e(EventPayload.Companion.serializer(), text)
                } catch (e: jm.l_2) {
                    val logger = createLogger("JsonParser")
                    val message = "Serialization error " + EventPayload::class.simpleName
                    val severity = Severity.Error
                    // This logs only when the logger's minimum severity is Error or lower.
                    // Otherwise the failure is silent and only the null result is left.
                    if (logger.config.minSeverity <= severity) {
                        logger.log(severity, logger.tag, message, e)
                    }
                    null
                } catch (e: IllegalArgumentException) {
                    val logger = createLogger("JsonParser")
                    val message = "Invalid json unable to parse " + EventPayload::class.simpleName
                    val severity = Severity.Error
                    if (logger.config.minSeverity <= severity) {
                        logger.log(severity, logger.tag, message, e)
                    }
                    null
                } as EventPayload?
                return if (payload != null) SocketEvent.Payload(payload) else null
            }
            3 -> {
                val text = o as String
                val status = try {
                    om.q_2.a(JsonDefaults.builderAction).e(StatusPayload.Companion.serializer(), text)
                } catch (e: jm.l_2) {
                    val logger = createLogger("JsonParser")
                    val message = "Serialization error " + StatusPayload::class.simpleName
                    val severity = Severity.Error
                    if (logger.config.minSeverity <= severity) {
                        logger.log(severity, logger.tag, message, e)
                    }
                    null
                } catch (e: IllegalArgumentException) {
                    val logger = createLogger("JsonParser")
                    val message = "Invalid json unable to parse " + StatusPayload::class.simpleName
                    val severity = Severity.Error
                    if (logger.config.minSeverity <= severity) {
                        logger.log(severity, logger.tag, message, e)
                    }
                    null
                } as StatusPayload?
                return if (status != null) SocketEvent.Status(status) else null
            }
            4 -> {
                val socket = o as SocketConnection
                socket.disconnect()
                return Unit
            }
            5 -> {
                val builder = o as om.f_2
                builder.e = true
                builder.c = true
                return Unit
            }
            6 -> {
                // Storage singletons; the repository is also bound to its interface.
                val module = o as Module
                val managerDefinition = StorageModule.ManagerDefinition()
                val rootQualifier = zn.b_2.c
                val singleton = rn.d_2.Singleton
                val noSecondaryTypes = nk.G_2.a
                val managerFactory = H2.p_2.h(rn.a_2(rootQualifier, StorageManager::class, null, managerDefinition, singleton, noSecondaryTypes), module)
                val createdAtStart = module.a
                if (createdAtStart) {
                    module.b(managerFactory)
                }
                wn.a_2.b(rn.e_2(module, managerFactory), null)
                val cacheDefinition = StorageModule.CacheDefinition()
                val cacheFactory = H2.p_2.h(rn.a_2(rootQualifier, StorageCache::class, null, cacheDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.b(cacheFactory)
                }
                wn.a_2.b(rn.e_2(module, cacheFactory), null)
                val repositoryDefinition = StorageModule.RepositoryDefinition()
                // The repository factory is registered after the manager and the cache, matching
                // the order used for the core module in branch 1.
                val repositoryFactory = H2.p_2.h(rn.a_2(rootQualifier, StorageRepositoryImpl::class, null, repositoryDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.b(repositoryFactory)
                }
                F2.g_2.e(module, repositoryFactory, null).bind(StorageRepository::class)
                return Unit
            }
            7 -> {
                val layer = o as I0.o0_2
                layer.f(layer.L0(16))
                return Unit
            }
            8 -> {
                val options = o as PublishOptions
                // Unlike branches 10, 11 and 21, queue is not set here, so it keeps whatever value
                // the options already had.
                options.retain = false
                options.deliverNow = true
                return Unit
            }
            9 -> {
                val argument = o as NavArgumentBuilder
                argument.type = s3.z_2.h
                return Unit
            }
            10 -> {
                val options = o as PublishOptions
                options.retain = false
                options.queue = false
                options.deliverNow = true
                return Unit
            }
            11 -> {
                val options = o as PublishOptions
                options.retain = false
                options.queue = false
                options.deliverNow = true
                return Unit
            }
            12 -> {
                val navOptions = o as NavOptionsBuilder
                // This reuses the destination when it is already on top of the back stack instead
                // of pushing a duplicate.
                navOptions.launchSingleTop = true
                return Unit
            }
            13 -> {
                val argument = o as NavArgumentBuilder
                argument.type = s3.z_2.j
                return Unit
            }
            14 -> {
                // This branch only checks the type and has no other effect.
                o as Boolean
                return Unit
            }
            // The Int is returned unchanged. Any other type throws.
            15 -> return o as Int
            16 -> {
                o as n0.u1_2
                // The result is always false, whatever the input.
                return false
            }
            17 -> {
                val argument = o as NavArgumentBuilder
                argument.type = s3.z_2.h
                return Unit
            }
            18 -> {
                // View model factories.
                val module = o as Module
                val mainDefinition = ViewModels.MainDefinition()
                val rootQualifier = zn.b_2.c
                // Factory kind: unlike the singletons in branches 1 and 6, these are not checked
                // against the module's created-at-start flag.
                val factory = rn.d_2.Factory
                val noSecondaryTypes = nk.G_2.a
                val mainFactory = F2.i_2.d(rn.a_2(rootQualifier, MainViewModel::class, null, mainDefinition, factory, noSecondaryTypes), module)
                wn.a_2.b(rn.e_2(module, mainFactory), null)
                val accountDefinition = ViewModels.AccountDefinition()
                val accountFactory = F2.i_2.d(rn.a_2(rootQualifier, AccountViewModel::class, null, accountDefinition, factory, noSecondaryTypes), module)
                wn.a_2.b(rn.e_2(module, accountFactory), null)
                val settingsDefinition = ViewModels.SettingsDefinition()
                val settingsFactory = F2.i_2.d(rn.a_2(rootQualifier, SettingsViewModel::class, null, settingsDefinition, factory, noSecondaryTypes), module)
                wn.a_2.b(rn.e_2(module, settingsFactory), null)
                val transferDefinition = ViewModels.TransferDefinition()
                val transferFactory = F2.i_2.d(rn.a_2(rootQualifier, TransferViewModel::class, null, transferDefinition, factory, noSecondaryTypes), module)
                wn.a_2.b(rn.e_2(module, transferFactory), null)
                val pairingDefinition = ViewModels.PairingDefinition()
                val pairingFactory = F2.i_2.d(rn.a_2(rootQualifier, PairingViewModel::class, null, pairingDefinition, factory, noSecondaryTypes), module)
                wn.a_2.b(rn.e_2(module, pairingFactory), null)
                val historyDefinition = ViewModels.HistoryDefinition()
                val historyFactory = F2.i_2.d(rn.a_2(rootQualifier, HistoryViewModel::class, null, historyDefinition, factory, noSecondaryTypes), module)
                wn.a_2.b(rn.e_2(module, historyFactory), null)
                return Unit
            }
            19 -> {
                val modifier = o as Modifier
                return modifier.fillMaxWidth()
            }
            20 -> {
                val argument = o as NavArgumentBuilder
                argument.type = s3.z_2.h
                // Setting a default of false lets the destination open when this argument is not
                // supplied.
                argument.defaultValue = false
                return Unit
            }
            21 -> {
                val options = o as PublishOptions
                options.queue = false
                options.retain = false
                options.deliverNow = true
                return Unit
            }
            22 -> {
                val options = o as PublishOptions
                options.retain = false
                options.deliverNow = true
                // This is the same as branch 8, with a "share" event added under "Action".
                options.addEvent("share", "Action")
                return Unit
            }
            23 -> {
                o as Boolean
                return Unit
            }
            24 -> {
                val popUpTo = o as s3.D_2
                popUpTo.a = true
                return Unit
            }
            25 -> {
                val deepLink = o as NavDeepLinkDslBuilder
                // The placeholders {screenType} and {pairId} must match the argument names
                // declared for the destination, or Navigation cannot fill them from the link.
                deepLink.uriPattern = "sendReceive/{screenType}?pairId={pairId}"
                return Unit
            }
            26 -> {
                o as String
                return Unit
            }
            27 -> {
                o as k1.H_2
                return Unit
            }
            28 -> {
                val argument = o as NavArgumentBuilder
                argument.type = s3.z_2.j
                return Unit
            }
            else -> {
                o as Boolean
                return Unit
            }
        }
    }
}
