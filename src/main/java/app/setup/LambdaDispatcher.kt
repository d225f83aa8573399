/*
 * Packs many small behaviours into one function object, where the caseIndex given at construction
 * picks the body run on the single untyped argument. Some cases fill a Koin Module with singleton
 * definitions (analytics trackers, session and socket handlers, futures repositories and mappers).
 * Two cases decode socket JSON into SocketEvent values, several configure Navigation builders, and
 * the rest adjust an EventPayload, a Modifier or a number. Cases can feed one another: case 0
 * builds LambdaDispatcher(1) as the options block for the MoEngage tracker. The file-level
 * suppression and opt-in are what allow direct use of Koin internals such as
 * module._createdAtStart and prepareForCreationAtStart.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.setup

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import futures.FutureModule
import futures.ConfigMapKtDefinition
import futures.ContractMapperDefinition
import futures.FOrderRepoImplDefinition
import futures.FPositionRepoImplDefinition
import futures.FUserSocketDefinition
import futures.FilterMapperDefinition
import futures.FutureRepoImplDefinition
import futures.FutureServiceDefinition
import futures.LinkMapperDefinition
import futures.MapperConfigDefinition
import futures.OrderMapperDefinition
import futures.PositionMapperDefinition
import futures.PriceMapperDefinition
import futures.ReportServiceDefinition
import futures.SocketManagerDefinition
import futures.StatementMapperDefinition
import futures.StatementRepoImplDefinition
import futures.TradeMapperDefinition
import futures.TxnMapperDefinition
import futures.UserRepoImplDefinition
import futures.WalletRepoImplDefinition

import future.repository.FOrderRepo
import future.repository.FOrderRepoImpl
import future.repository.FPositionRepoImpl
import future.repository.FPairRepoImpl
import future.network.FutureApi
import future.repository.FutureRepo
import future.repository.StatementRepo
import future.repository.UserRepo
import future.repository.WalletRepo

import app.navigation.types.ImageSource

import com.ralrevik.core.db.objects.ZInstantCoin

import app.navigation.Route.CryptoHistoryRoute

import app.alrilia.QtListingPrice
import app.alrilia.QtSocketCallback

import app.core.JsonConfigurer
import app.core.Logging
import app.navigation2.NavRoute
import app.jalterel.nav.QtRoute
import app.startup.AppInitializer
import app.startup.AppSingletonHolder
import app.di.factories.DependencyModule
import app.di.factories.Visibility
import app.di.factories.PublicVisibilityFactory
import app.di.factories.VisibilityDefinitions
import app.di.modules.PriceListener
import ve.packs.usecase.CoinPriceHandler
import app.callbacks.CoinPriceHandlerImpl
import app.main.CoinsLoadedHandler
import app.callbacks.QtListingPriceHandlerImpl
import app.ui.callbacks.EventRegistry
import app.ui.callbacks.SocketEvent
import app.ui.callbacks.SocketManager
import app.callbacks2.DependencyFactory
import screens.ScreenEvent
import androidx.compose.ui.text.TextLayoutResult
import actions.UserAction

import androidx.compose.ui.Modifier
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavOptionsBuilder

import mapping.ConfigMapKt
import mapping.FilterMapper
import mapping.MapperConfig
import mapping.PositionMapper
import app.statement.mapper.StatementMapper

import future.network.FUserSocket
import future.network.ReportService

import feature.future.socket.FSOrderUpdateEntity
import feature.future.socket.PositionEntity

import storage.PreferenceStore
import session.SessionStore


import api2.WebSocketClient

import analytics.CleverTapTracker
import analytics.FirebaseTracker
import analytics.LogTracker
import analytics.MoEngageTracker
import co.touchlab.kermit.Severity
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.core.module.Module

/**
 * caseIndex is fixed for the life of the instance and selects exactly one branch of invoke. Any
 * value outside 0 to 28, including negatives, falls through to the else branch, which expects a
 * Modifier.
 */
class LambdaDispatcher(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * The return type depends on the case. It is Unit for the registration and builder cases, a
     * SocketEvent or null for the parsing cases, an Int for cases 11 and 23, and a Modifier for
     * case 28 and the else branch. Every case begins with an unchecked-by-caller "as" cast, so an
     * argument of the wrong type, or null, throws before any work is done.
     */
    override fun invoke(o1: Any?): Any? {
        // Read once for every call, but only cases 6 and 7 use it, as the builderAction that
        // configures a fresh Json instance.
        val jsonConfigurer = JsonConfigurer
        // Each branch returns from invoke directly, so nothing after the when expression ever
        // runs.
        when (caseIndex) {
            // Registers singletons into the given module. Every factory is built even when
            // createdAtStart is false; only prepareForCreationAtStart is skipped, so the later steps still receive a
            // factory that was never added.
            0 -> {
                // Every definition in this case shares the root scope qualifier, singleton kind
                // and an empty secondary-type list. Trackers gain AnalyticsTracker afterwards
                // through binds rather than at construction.
                val module = o1 as Module
                // Passed below as the definition argument of BeanDefinition, the function Koin
                // calls to build the AppSingletonHolder instance when it is first needed or at
                // start.
                val holderDefinition = CurrencySheetRestart(0)
                val rootScope = org.koin.core.registry.ScopeRegistry.rootScopeQualifier
                val singleton = org.koin.core.definition.Kind.Singleton
                val noSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
                // register returns the instance factory for the definition. That factory is the
                // handle needed both for eager creation and for wrapping in a KoinDefinition to
                // add options and bindings.
                val holderFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        AppSingletonHolder::class,
                        null,
                        holderDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                // Read once and reused for every definition in this case. When it is true, each
                // factory is queued so Koin instantiates it at startup instead of on first lookup.
                val enabled = module._createdAtStart
                if (enabled) {
                    module.prepareForCreationAtStart(holderFactory)
                }
                val initializerDefinition = CoinSheetRestart(0)
                val initializerFactory = singles.SingleRegistration.register(org.koin.core.definition.BeanDefinition(rootScope, AppInitializer::class, null, initializerDefinition, singleton, noSecondaryTypes), module)
                if (enabled) {
                    module.prepareForCreationAtStart(initializerFactory)
                }
                // Used as the options block for FirebaseTracker. The cast to a BeanDefinition
                // receiver function at the applyOptions call only checks at runtime that the
                // object is a one-argument function.
                val firebaseOptions = SetupBlock(0)
                val firebaseDefinition = EmptyServiceFactory()
                val firebaseFactory = singles.SingleRegistration.register(org.koin.core.definition.BeanDefinition(rootScope, FirebaseTracker::class, null, firebaseDefinition, singleton, noSecondaryTypes), module)
                if (enabled) {
                    module.prepareForCreationAtStart(firebaseFactory)
                }
                // Wrapping module and factory in a KoinDefinition is what lets options and extra
                // bindings target this one definition. Options are applied before binds in each
                // tracker group.
                val firebaseBinding = org.koin.core.definition.KoinDefinition(module, firebaseFactory)
                options.KoinBinder.applyOptions(firebaseBinding, firebaseOptions as (org.koin.core.definition.BeanDefinition<*>.() -> Unit))
                // FirebaseTracker, CleverTapTracker, LogTracker and MoEngageTracker each gain
                // AnalyticsTracker as a secondary type. That interface is therefore offered by
                // four definitions in the same module.
                firebaseBinding.binds(arrayOf(AnalyticsTracker::class))
                val cleverTapOptions = LeverageClickAction(0)
                val cleverTapDefinition = ServiceFactory()
                val cleverTapFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        CleverTapTracker::class,
                        null,
                        cleverTapDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(cleverTapFactory)
                }
                val cleverTapBinding = org.koin.core.definition.KoinDefinition(module, cleverTapFactory)
                options.KoinBinder.applyOptions(cleverTapBinding, cleverTapOptions as (org.koin.core.definition.BeanDefinition<*>.() -> Unit))
                cleverTapBinding.binds(arrayOf(AnalyticsTracker::class))
                val logOptions = CoinInfoCard(0)
                val logDefinition = PlainServiceFactory()
                val logFactory = singles.SingleRegistration.register(org.koin.core.definition.BeanDefinition(rootScope, LogTracker::class, null, logDefinition, singleton, noSecondaryTypes), module)
                if (enabled) {
                    module.prepareForCreationAtStart(logFactory)
                }
                val logBinding = org.koin.core.definition.KoinDefinition(module, logFactory)
                options.KoinBinder.applyOptions(logBinding, logOptions as (org.koin.core.definition.BeanDefinition<*>.() -> Unit))
                logBinding.binds(arrayOf(AnalyticsTracker::class))
                // Case 1 of this same class. Applied through applyOptions, it passes the MoEngage
                // tracker's BeanDefinition to KoinBinder.named with the string "MoEngage".
                val moEngageOptions = LambdaDispatcher(1)
                val moEngageDefinition = ContextServiceFactory()
                val moEngageFactory = singles.SingleRegistration.register(org.koin.core.definition.BeanDefinition(rootScope, MoEngageTracker::class, null, moEngageDefinition, singleton, noSecondaryTypes), module)
                if (enabled) {
                    module.prepareForCreationAtStart(moEngageFactory)
                }
                val moEngageBinding = org.koin.core.definition.KoinDefinition(module, moEngageFactory)
                options.KoinBinder.applyOptions(moEngageBinding, moEngageOptions as (org.koin.core.definition.BeanDefinition<*>.() -> Unit))
                moEngageBinding.binds(arrayOf(AnalyticsTracker::class))
                // AnalyticsPublisher is registered last and gets no options block or AnalyticsTracker
                // pairing, unlike the trackers above it.
                val responseDefinition = CurrencySheetRestart(1)
                val responseFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        AnalyticsPublisher::class,
                        null,
                        responseDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(responseFactory)
                }
                // The module-filling cases return Unit because they run as a receiver block whose
                // only effect is the definitions added to the module.
                return Unit
            }

            1 -> {
                // Receives the BeanDefinition that case 0 hands over through applyOptions. Any
                // lookup that relies on this qualifier must use the identical string "MoEngage".
                val definition = o1 as org.koin.core.definition.BeanDefinition<*>
                options.KoinBinder.named(definition, "MoEngage")
                return Unit
            }

            2 -> {
                // The cast is the only effect: a non-Boolean argument throws, and any Boolean
                // yields Unit.
                val value = o1 as Boolean
                return Unit
            }

            3 -> {
                val price = o1 as QtListingPrice
                return Unit
            }

            4 -> {
                // Fills the given module with session, preference, image-source and price-handler
                // singletons, plus two qualified WebSocketClient singletons. Ordering and
                // eager-creation handling are the same as in case 0.
                val module = o1 as Module
                val socketModule = DependencyModule.module
                val sessionDefinition = CurrencySheetRestart(2)
                val rootScope = org.koin.core.registry.ScopeRegistry.rootScopeQualifier
                val singleton = org.koin.core.definition.Kind.Singleton
                val noSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
                val sessionFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        SessionStore::class,
                        null,
                        sessionDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                val enabled = module._createdAtStart
                if (enabled) {
                    module.prepareForCreationAtStart(sessionFactory)
                }
                val preferenceDefinition = CoinSheetRestart(1)
                val preferenceFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        PreferenceStore::class,
                        null,
                        preferenceDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(preferenceFactory)
                }
                // DependencyFactory(1) is passed as the definition that builds the ImageSource
                // singleton.
                val imageDefinition = DependencyFactory(1)
                val imageFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        ImageSource::class,
                        null,
                        imageDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(imageFactory)
                }
                val coinPriceDefinition = DependencyModule.ConfigRepositoryFactory()
                val coinPriceFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        CoinPriceHandlerImpl::class,
                        null,
                        coinPriceDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(coinPriceFactory)
                }
                // DefinitionRefs.create wraps the factory with no options (null). binds then adds
                // CoinPriceHandler, so consumers asking for the interface receive the
                // CoinPriceHandlerImpl singleton.
                registration.DefinitionRefs.create(module, coinPriceFactory, null).binds(arrayOf(CoinPriceHandler::class))
                val coinsLoadedDefinition = DependencyModule.SettingsUseCaseFactory()
                val coinsLoadedFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        CoinsLoadedHandler::class,
                        null,
                        coinsLoadedDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(coinsLoadedFactory)
                }
                // Adds PriceListener as a secondary type of the CoinsLoadedHandler singleton, so
                // one instance serves both lookups.
                registration.DefinitionRefs.create(module, coinsLoadedFactory, null).binds(arrayOf(PriceListener::class))
                val qtListingDefinition = DependencyModule.SettingsRepositoryFactory()
                val qtListingFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        QtListingPriceHandlerImpl::class,
                        null,
                        qtListingDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(qtListingFactory)
                }
                // Adds QtSocketCallback as a secondary type of QtListingPriceHandlerImpl.
                registration.DefinitionRefs.create(module, qtListingFactory, null).binds(arrayOf(QtSocketCallback::class))
                // Both WebSocketClient definitions share the same class and differ only by
                // qualifier. A lookup must pass named(Visibility.Public) or
                // named(Visibility.Private) to choose between them.
                val publicQualifier = org.koin.core.qualifier.named(Visibility.Public)
                val publicDefinition = PublicVisibilityFactory(0)
                val publicFactory = singles.SingleRegistration.register(org.koin.core.definition.BeanDefinition(rootScope, WebSocketClient::class, publicQualifier, publicDefinition, singleton, noSecondaryTypes), module)
                if (enabled) {
                    module.prepareForCreationAtStart(publicFactory)
                }
                // Built by VisibilityDefinitions(0), whereas the public client above is built by
                // PublicVisibilityFactory(0). The two qualifiers therefore resolve to instances
                // made by different definitions.
                val privateQualifier = org.koin.core.qualifier.named(Visibility.Private)
                val privateDefinition = VisibilityDefinitions(0)
                val privateFactory = singles.SingleRegistration.register(org.koin.core.definition.BeanDefinition(rootScope, WebSocketClient::class, privateQualifier, privateDefinition, singleton, noSecondaryTypes), module)
                if (enabled) {
                    module.prepareForCreationAtStart(privateFactory)
                }
                return Unit
            }

            5 -> {
                // Fills the given module with the futures services, repositories, mappers and user
                // socket, all as root-scope singletons. Repositories are bound to their interfaces
                // with bind. The remaining definitions go through applyOptions with no options
                // block.
                val module = o1 as Module
                val futureModule = FutureModule.module
                val reportDefinition = ReportServiceDefinition()
                val rootScope = org.koin.core.registry.ScopeRegistry.rootScopeQualifier
                val singleton = org.koin.core.definition.Kind.Singleton
                val noSecondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
                val reportFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        ReportService::class,
                        null,
                        reportDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                val enabled = module._createdAtStart
                if (enabled) {
                    module.prepareForCreationAtStart(reportFactory)
                }
                // Passes null as the options block, so this definition gets only what registration
                // itself set. The same pattern repeats for each non-repository definition below.
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, reportFactory), null)
                val futureServiceDefinition = FutureServiceDefinition()
                val futureServiceFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        FutureApi::class,
                        null,
                        futureServiceDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(futureServiceFactory)
                }
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, futureServiceFactory), null)
                val socketManagerDefinition = SocketManagerDefinition()
                val socketManagerFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        SocketManager::class,
                        null,
                        socketManagerDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(socketManagerFactory)
                }
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, socketManagerFactory), null)
                // The definition names do not always match the registered type. Here
                // FutureRepoImplDefinition builds FPairRepoImpl, which is then bound to
                // FutureRepo. The class given in BeanDefinition is the key consumers resolve.
                val futureRepoDefinition = FutureRepoImplDefinition()
                val futureRepoFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        FPairRepoImpl::class,
                        null,
                        futureRepoDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(futureRepoFactory)
                }
                // bind adds one secondary type. Callers then ask for the FutureRepo interface and
                // receive the FPairRepoImpl singleton.
                registration.DefinitionRefs.create(module, futureRepoFactory, null).bind(FutureRepo::class)
                val userRepoDefinition = UserRepoImplDefinition()
                val userRepoFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        future.repository.FUserRepoImpl::class,
                        null,
                        userRepoDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(userRepoFactory)
                }
                // Consumers resolve UserRepo and receive the FUserRepoImpl singleton, and the same
                // interface-to-implementation pairing follows for position, wallet, order and
                // statement repos.
                registration.DefinitionRefs.create(module, userRepoFactory, null).bind(UserRepo::class)
                val positionRepoDefinition = FPositionRepoImplDefinition()
                val positionRepoFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        FPositionRepoImpl::class,
                        null,
                        positionRepoDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(positionRepoFactory)
                }
                registration.DefinitionRefs.create(module, positionRepoFactory, null).bind(future.repository.FPositionRepo::class)
                val walletRepoDefinition = WalletRepoImplDefinition()
                val walletRepoFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        future.repository.FWalletRepoImpl::class,
                        null,
                        walletRepoDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(walletRepoFactory)
                }
                registration.DefinitionRefs.create(module, walletRepoFactory, null).bind(WalletRepo::class)
                val orderRepoDefinition = FOrderRepoImplDefinition()
                val orderRepoFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        FOrderRepoImpl::class,
                        null,
                        orderRepoDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(orderRepoFactory)
                }
                registration.DefinitionRefs.create(module, orderRepoFactory, null).bind(FOrderRepo::class)
                val statementRepoDefinition = StatementRepoImplDefinition()
                val statementRepoFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        future.repository.FStatementRepoImpl::class,
                        null,
                        statementRepoDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(statementRepoFactory)
                }
                registration.DefinitionRefs.create(module, statementRepoFactory, null).bind(StatementRepo::class)
                val statementMapperDefinition = StatementMapperDefinition()
                val statementMapperFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        StatementMapper::class,
                        null,
                        statementMapperDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(statementMapperFactory)
                }
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, statementMapperFactory), null)
                val mapperConfigDefinition = MapperConfigDefinition()
                val mapperConfigFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        MapperConfig::class,
                        null,
                        mapperConfigDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(mapperConfigFactory)
                }
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, mapperConfigFactory), null)
                val configMapDefinition = ConfigMapKtDefinition()
                val configMapFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        ConfigMapKt::class,
                        null,
                        configMapDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(configMapFactory)
                }
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, configMapFactory), null)
                val filterMapperDefinition = FilterMapperDefinition()
                val filterMapperFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        FilterMapper::class,
                        null,
                        filterMapperDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(filterMapperFactory)
                }
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, filterMapperFactory), null)
                val orderMapperDefinition = OrderMapperDefinition()
                val orderMapperFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        mapping.OrderHistoryMapper::class,
                        null,
                        orderMapperDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(orderMapperFactory)
                }
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, orderMapperFactory), null)
                val tradeMapperDefinition = TradeMapperDefinition()
                val tradeMapperFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        mapping.TradeHistoryMapper::class,
                        null,
                        tradeMapperDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(tradeMapperFactory)
                }
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, tradeMapperFactory), null)
                val positionMapperDefinition = PositionMapperDefinition()
                val positionMapperFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        PositionMapper::class,
                        null,
                        positionMapperDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(positionMapperFactory)
                }
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, positionMapperFactory), null)
                // Registered under mapping.OpenOrderMapper even though the definition is
                // PriceMapperDefinition. Similarly, ContractMapperDefinition below registers
                // mapping.WalletTransactionMapper. Code that looks these up must use the
                // registered class.
                val priceMapperDefinition = PriceMapperDefinition()
                val priceMapperFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        mapping.OpenOrderMapper::class,
                        null,
                        priceMapperDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(priceMapperFactory)
                }
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, priceMapperFactory), null)
                val txnMapperDefinition = TxnMapperDefinition()
                val txnMapperFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        mapping.TransactionHistoryMapper::class,
                        null,
                        txnMapperDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(txnMapperFactory)
                }
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, txnMapperFactory), null)
                val linkMapperDefinition = LinkMapperDefinition()
                val linkMapperFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        mapping.LinkedOrderMapper::class,
                        null,
                        linkMapperDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(linkMapperFactory)
                }
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, linkMapperFactory), null)
                val contractMapperDefinition = ContractMapperDefinition()
                val contractMapperFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        mapping.WalletTransactionMapper::class,
                        null,
                        contractMapperDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(contractMapperFactory)
                }
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, contractMapperFactory), null)
                // Registered last in this case, with FUserSocket as its only type and no options
                // block.
                val userSocketDefinition = FUserSocketDefinition()
                val userSocketFactory = singles.SingleRegistration.register(
                    org.koin.core.definition.BeanDefinition(
                        rootScope,
                        FUserSocket::class,
                        null,
                        userSocketDefinition,
                        singleton,
                        noSecondaryTypes
                    ), module
                )
                if (enabled) {
                    module.prepareForCreationAtStart(userSocketFactory)
                }
                options.KoinBinder.applyOptions(org.koin.core.definition.KoinDefinition(module, userSocketFactory), null)
                return Unit
            }

            6 -> {
                // Turns a socket message body into SocketEvent.NewOrder, or null when it cannot be
                // decoded.
                val json = o1 as String
                val eventFactories = EventRegistry.eventFactories
                val parsed: FSOrderUpdateEntity? = try {
                    // A new Json instance is configured through jsonConfigurer on every call, so
                    // settings such as unknown-key handling come only from that builder action.
                    kotlinx.serialization.json.Json(builderAction = jsonConfigurer).decodeFromString(FSOrderUpdateEntity.serializer(), json)
                } catch (error: kotlinx.serialization.SerializationException) {
                    val logger = Logging.logger("JsonParser")
                    val message = "Serialization error ${FSOrderUpdateEntity::class.simpleName}"
                    val severity = Severity.Error
                    // Only logged when the logger's minimum level allows errors
                    if (logger.config.minSeverity <= severity) {
                        logger.log(severity, logger.tag, message, error)
                    }
                    null
                } catch (error: IllegalArgumentException) {
                    val logger = Logging.logger("JsonParser")
                    val message = "Invalid json unable to parse ${FSOrderUpdateEntity::class.simpleName}"
                    val severity = Severity.Error
                    if (logger.config.minSeverity <= severity) {
                        logger.log(severity, logger.tag, message, error)
                    }
                    null
                }
                // A null result from either catch makes let return null, so callers must handle a
                // missing event rather than an exception.
                return parsed?.let { SocketEvent.NewOrder(it) }
            }

            7 -> {
                // Same decode-log-null flow as case 6, applied to PositionEntity. Success is
                // wrapped as SocketEvent.UpdatePosition.
                val json = o1 as String
                val eventFactories = EventRegistry.eventFactories
                val parsed: PositionEntity? = try {
                    kotlinx.serialization.json.Json(builderAction = jsonConfigurer).decodeFromString(PositionEntity.serializer(), json)
                } catch (error: kotlinx.serialization.SerializationException) {
                    val logger = Logging.logger("JsonParser")
                    val message = "Serialization error ${PositionEntity::class.simpleName}"
                    val severity = Severity.Error
                    if (logger.config.minSeverity <= severity) {
                        logger.log(severity, logger.tag, message, error)
                    }
                    null
                } catch (error: IllegalArgumentException) {
                    val logger = Logging.logger("JsonParser")
                    val message = "Invalid json unable to parse ${PositionEntity::class.simpleName}"
                    val severity = Severity.Error
                    if (logger.config.minSeverity <= severity) {
                        logger.log(severity, logger.tag, message, error)
                    }
                    null
                }
                return parsed?.let { SocketEvent.UpdatePosition(it) }
            }

            8 -> {
                // No options are set, so navigation with this block keeps the builder's defaults.
                val options = o1 as NavOptionsBuilder
                return Unit
            }

            9 -> {
                // Declares the argument as LongType, so its value in the route must parse as a
                // Long. A non-numeric string cannot be turned into this argument.
                val argument = o1 as NavArgumentBuilder
                val route = NavRoute.OverviewRoute
                argument.type = androidx.navigation.NavType.LongType
                return Unit
            }

            10 -> {
                val text = o1 as String
                return Unit
            }

            11 -> {
                // Integer division truncates toward zero: 7 gives 3, -7 gives -3, and 0 or 1 give
                // 0.
                val value = o1 as Int
                return value / 2
            }

            12 -> {
                val options = o1 as NavOptionsBuilder
                // With launchSingleTop, navigating to a destination already on top of the back
                // stack reuses it instead of stacking a second copy.
                options.launchSingleTop = true
                return Unit
            }

            13 -> {
                val popUpTo = o1 as androidx.navigation.PopUpToBuilder
                // inclusive makes the popUpTo call remove the target destination itself, not only
                // the entries above it.
                popUpTo.inclusive = true
                return Unit
            }

            14 -> {
                val event = o1 as ScreenEvent
                return Unit
            }

            15 -> {
                val popUpTo = o1 as androidx.navigation.PopUpToBuilder
                // Same inclusive pop as case 13, for whichever popUpTo call receives this block.
                popUpTo.inclusive = true
                return Unit
            }

            16 -> {
                val argument = o1 as NavArgumentBuilder
                val route = app.kyc.navigation.KycRoute.KycDetails
                // BoolType means the route argument must be "true" or "false" when parsed from a
                // string.
                argument.type = androidx.navigation.NavType.BoolType
                return Unit
            }

            17 -> {
                // Clears allPlatforms and ga4Enabled and sets moEngageEnabled on the payload. How
                // each flag is honoured is decided by the code that reads the payload.
                val payload = o1 as EventPayload
                payload.allPlatforms = false
                payload.ga4Enabled = false
                payload.moEngageEnabled = true
                return Unit
            }

            18 -> {
                var value = o1 as Boolean
                return Unit
            }

            19 -> {
                var options = o1 as NavOptionsBuilder
                // Sets single-top before popUpTo, so both options end up on the same builder.
                options.launchSingleTop = true
                // Pops the back stack to CryptoHistoryRoute.route. The SetupBlock(24) cast to a
                // PopUpToBuilder receiver only checks that it is a one-argument function.
                options.popUpTo(CryptoHistoryRoute.route, SetupBlock(24) as (androidx.navigation.PopUpToBuilder.() -> Unit))
                return Unit
            }

            20 -> {
                val deepLink = o1 as NavDeepLinkDslBuilder
                val route = CryptoHistoryRoute
                // The {selectedPair} placeholder binds the query value to the selectedPair
                // argument. For example, "cryptoHistory?selectedPair=ABC" yields selectedPair =
                // "ABC".
                deepLink.uriPattern = "cryptoHistory?selectedPair={selectedPair}"
                return Unit
            }

            21 -> {
                val text = o1 as String
                return Unit
            }

            22 -> {
                val result = o1 as TextLayoutResult
                return Unit
            }

            23 -> {
                val app = o1 as ZInstantCoin
                // ordinal is the constant's zero-based declaration position, so reordering
                // ZInstantCoin's constants changes the value returned here.
                return app.ordinal
            }

            24 -> {
                var options = o1 as NavOptionsBuilder
                options.launchSingleTop = true
                return Unit
            }

            25 -> {
                val argument = o1 as NavArgumentBuilder
                val route = QtRoute.Trade
                // StringType passes the QtRoute.Trade argument through as text without numeric
                // parsing.
                argument.type = androidx.navigation.NavType.StringType
                return Unit
            }

            26 -> {
                val value = o1 as Boolean
                return Unit
            }

            27 -> {
                val action = o1 as UserAction
                return Unit
            }

            28 -> {
                var modifier = o1 as Modifier
                // Returns a new chain with padding equal to the navigation bar insets appended.
                // The incoming modifier is not changed.
                var result = modifier.navigationBarsPadding()
                return result
            }

            else -> {
                // Handles every caseIndex not matched above, including negatives, so any such
                // index expects a Modifier argument.
                var modifier = o1 as Modifier
                // Adds 4.dp on all four sides after whatever the incoming chain already holds.
                var result = modifier.padding(4.dp)
                return result
            }
        }
    }
}
