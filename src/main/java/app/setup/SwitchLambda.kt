/*
 * Bundles many small callbacks behind one Function1, where the integer id chosen at construction
 * picks which branch of a single when runs. The branches cover several jobs: filling Koin modules
 * with bean registrations, setting navigation, animation and remote-config builders, clearing
 * Realm tables, transforming strings and integers, and parsing socket JSON into events. Every
 * branch casts p1 to the type it expects, so a caller must pair each id with the right argument
 * type or a ClassCastException is thrown. The registration branches share one sequence: build a
 * root-scope BeanDefinition, register it, queue it for eager creation when the module asks for
 * that, then either bind an interface or apply null options. The file-level suppressions and the
 * KoinInternalApi opt-in let the code reach Koin members such as _createdAtStart and
 * prepareForCreationAtStart.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.setup

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.animation.core.KeyframesSpec
import animation.ProgressDefaults
import app.configuration.ConfigurationApi
import app.configuration.ConfigurationModule
import app.configuration.ConfigurationProvider
import app.configuration.ConfigurationProviderImpl
import app.core.JsonConfigurer
import app.core.Logging
import app.feature.mapping.ConfigApiSuccessResponseToFeatureConfigModelMapper as ConfigMapper
import app.feature.mapping.FeatureConfigMappers
import app.feature.mapping.FeatureConfigApiSuccessResponseToFeatureConfigModelMapper as FeatureMapper
import app.kyc.KycAutoApproveUseCase
import app.kyc.KycContext
import app.kyc.KycStatusFetcher
import app.kyc.docinfo.DocDetailViewModel
import app.navigation2.NavRoute
import app.network.NetworkMonitor
import app.alrilia.QtLogHolder
import app.alrilia.QtSocketHolder
import app.alrilia.QtSocketService
import app.referral2.ReferralRepoImpl
import app.referral2.ReferralRepository
import kotlinx.serialization.SerializationException
import app.statement.repository.StatementRepoImpl
import app.statement.repository.StatementRepository
import app.ui.callbacks.SocketEvent
import app.user.network.KycApi
import app.user.network.UserApi
import app.verification2.KycInfoTeller
import app.verification2.KycInfoTellerImpl
import binding.Binds
import com.ralrevik.core.db.objects.ZCoinCategory
import com.ralrevik.core.db.objects.ZFavCoin
import com.ralrevik.core.db.objects.ZInstantCoin
import com.ralrevik.core.db.objects.ZQuoteCurrency
import com.ralrevik.core.db.objects.ZRecentSearchCoin
import converters.KycStatusMapper as ErrorMapper
import converters.PaymentMapper
import converters.ResponseMapper
import declaration.DeclarationViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition as KoinDefinitionRef
import org.koin.core.definition.Kind as KoinKind
import feature.future.socket.FSLiquidationEntity
import feature.future.socket.PositionEntity
import feature.kyc.KycRepo
import feature.kyc.KycRepoImpl
import feature.kyc.UserRepo
import feature.kyc.UserRepoImpl
import feature.kyc.detail.KycDetailViewModel
import feature.kyc.verification.VerificationViewModel
import app.coin.mapper.CoinMapper
import fee.mapper.ConfigDataMapper
import fee.mapper.AnalyticsMapper as FeeMapper
import fee.mapper.FeeMapperProvider
import fee.mapper.FeeMappers
import fee.mapper.FeeSlabDataMapper
import fee.mapper.QuoteCurrencyMapper
import fee.mapper.TrendingPairMapper
import io.realm.kotlin.MutableRealm
import java.util.Locale
import kotlinx.serialization.json.Json
import kotlin.reflect.KClass
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kyc.KycModule
import kyc.home.KycViewModel
import logging.LogLevel
import app.statement.mapper.StatementMapper
import org.koin.core.module.Module as DiModule
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import options.KoinBinder
import jalteRel.FeeCalculator
import jalteRel.FeeTiers
import jalteRel.JalteRelUseCaseImpl
import jalteRel.TradingGateway
import app.di.modules.AppModule
import jalterel.network.QtApi
import jalterel.repository.QtMasterRepo
import jalterel.repository.QtMasterRepoImpl
import jalterel.repository.QtRepo
import jalterel.repository.QtRepoImpl
import di.chart.ChartRepositoryFactory
import di.chart.ChartViewModelFactory
import referral2.ReferralApi
import registration.DefinitionRefs
import registration.FactoryRegistration
import org.koin.core.registry.ScopeRegistry as RootScopeRegistry
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import singles.SingleRegistration
import app.di3.DefinitionLambda
import app.di3.DiModule as StatementModule
import statement.api.StatementApi
import statement.api.StatementApiImpl
import viewmodels.KycViewModelsModule

/**
 * The id is the only state and never changes, so an instance always behaves the same way. Branches
 * that only configure their argument return Unit, so the Any? to Any? signature fits both
 * configuring and computing callbacks.
 */
class SwitchLambda(val id: Int) : Function1<Any?, Any?> {

    /**
     * Each call dispatches on id again. A caller that passes an argument of the wrong type for the
     * chosen id fails at the branch's cast, not earlier.
     */
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                // Configures a Koin bean definition by passing it to KoinBinder.named with the
                // string Logger. Whatever that call returns is dropped, and Unit is returned
                // instead.
                KoinBinder.named(p1 as BeanDefinition<*>, "Logger")
                Unit
            }
            // Sets the minimum interval between remote config fetches. Thirty minutes converted to
            // seconds gives 1800, the value written to the builder. toLong truncates, which loses
            // nothing here because whole minutes convert evenly.
            1 -> {
                (p1 as FirebaseRemoteConfigSettings.Builder).minimumFetchIntervalInSeconds =
                    30.toDuration(DurationUnit.MINUTES).toLong(DurationUnit.SECONDS)
                Unit
            }
            2 -> {
                val definition = p1 as BeanDefinition<*>
                // List plus element builds a new list that is assigned back, so any existing
                // secondary types are kept and NetworkMonitor is appended. Nothing checks for
                // duplicates, so running this twice on one definition lists NetworkMonitor twice.
                definition.secondaryTypes = definition.secondaryTypes + NetworkMonitor::class
                Unit
            }
            3 -> {
                // p1 is the MutableRealm of a write transaction. TRUEPREDICATE matches every
                // object, so each query selects all rows of its class and delete removes them.
                // Only these five classes are cleared; other Realm classes keep their data.
                val db = p1 as MutableRealm
                db.delete(db.query(ZInstantCoin::class, "TRUEPREDICATE"))
                db.delete(db.query(ZQuoteCurrency::class, "TRUEPREDICATE"))
                db.delete(db.query(ZCoinCategory::class, "TRUEPREDICATE"))
                db.delete(db.query(ZRecentSearchCoin::class, "TRUEPREDICATE"))
                db.delete(db.query(ZFavCoin::class, "TRUEPREDICATE"))
                Unit
            }
            4 -> {
                // Locale.ROOT makes case mapping independent of the device language, so locale
                // rules such as the Turkish dotted and dotless i never change the result.
                val locale = Locale.ROOT
                var normalized = (p1 as String).lowercase(locale)
                // Guards the empty string, which has no first character; empty input is returned
                // unchanged. Example: "bTC" lowercases to "btc" and comes back as "Btc". The first
                // character is upper-cased as a String, so a character whose upper form is two
                // characters, such as ß, becomes SS.
                if (normalized.length > 0) {
                    normalized = normalized[0].toString().uppercase(locale) + normalized.substring(1)
                }
                normalized
            }
            5 -> {
                val eventJson = p1 as String
                // A new Json instance, configured by JsonConfigurer, is built on every call and
                // decodes the payload into FSLiquidationEntity. Any exception other than the two
                // caught below passes to the caller.
                try {
                    Json(builderAction = JsonConfigurer).decodeFromString(FSLiquidationEntity.serializer(), eventJson)
                } catch (e: SerializationException) {
                    // SerializationException extends IllegalArgumentException, so this catch must
                    // stay ahead of the broader one to keep its own message. Both catches log the
                    // failure and produce null.
                    val logger = Logging.getLogger("JsonParser")
                    val message = "Serialization error ${FSLiquidationEntity::class.simpleName}"
                    val level = LogLevel.Error
                    // The log call is skipped when the logger's minimum severity is set above
                    // Error. When it runs, the exception is passed along with the message and the
                    // logger's own tag.
                    if (logger.config.minSeverity <= level) {
                        logger.processLog(level, logger.tag, message, e)
                    }
                    null
                } catch (e: IllegalArgumentException) {
                    val logger = Logging.getLogger("JsonParser")
                    val message = "Invalid json unable to parse ${FSLiquidationEntity::class.simpleName}"
                    val level = LogLevel.Error
                    if (logger.config.minSeverity <= level) {
                        logger.processLog(level, logger.tag, message, e)
                    }
                    // A null from either catch skips the let, so a bad payload returns null rather
                    // than an event. A decoded entity is wrapped in SocketEvent.LiquidationAlert.
                    null
                }?.let { SocketEvent.LiquidationAlert(it) }
            }
            // Follows the same parse, log and wrap flow as branch 5, but for position payloads.
            // Success yields SocketEvent.NewPosition; a malformed or mismatched payload yields
            // null after an Error log.
            6 -> {
                val eventJson = p1 as String
                try {
                    Json(builderAction = JsonConfigurer).decodeFromString(PositionEntity.serializer(), eventJson)
                } catch (e: SerializationException) {
                    val logger = Logging.getLogger("JsonParser")
                    val message = "Serialization error ${PositionEntity::class.simpleName}"
                    val level = LogLevel.Error
                    if (logger.config.minSeverity <= level) {
                        logger.processLog(level, logger.tag, message, e)
                    }
                    null
                } catch (e: IllegalArgumentException) {
                    val logger = Logging.getLogger("JsonParser")
                    val message = "Invalid json unable to parse ${PositionEntity::class.simpleName}"
                    val level = LogLevel.Error
                    if (logger.config.minSeverity <= level) {
                        logger.processLog(level, logger.tag, message, e)
                    }
                    null
                }?.let { SocketEvent.NewPosition(it) }
            }
            7 -> {
                // Registers the trading beans on the Koin module p1. Every entry except
                // JalteRelUseCaseImpl is a root-scope singleton, with a null name qualifier and no
                // secondary types.
                val module = p1 as DiModule
                val qtRepoDefinition = AppModule.CheckoutFlowFactory()
                val rootQualifier = RootScopeRegistry.rootScopeQualifier
                val singleton = KoinKind.Singleton
                val noSecondaryTypes = emptyList<KClass<*>>()
                // Registration has to come first, because the factory returned by
                // SingleRegistration.register is the handle that the start-up queueing and the
                // binding step both use.
                val qtRepoFactory = SingleRegistration.register(BeanDefinition(rootQualifier, QtRepoImpl::class, null, qtRepoDefinition, singleton, noSecondaryTypes), module)
                // Read once and reused for every entry below. When the module is marked
                // created-at-start, each singleton factory is passed to prepareForCreationAtStart,
                // so it is built eagerly at Koin start rather than on first lookup.
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(qtRepoFactory)
                }
                // The bind adds QtRepo as a type that resolves to the QtRepoImpl singleton, so
                // consumers can ask for the interface instead of the implementation.
                Binds.bind(DefinitionRefs.create(module, qtRepoFactory, null), QtRepo::class)
                val qtApiDefinition = AppModule.NetworkClientFactory()
                val qtApiFactory = SingleRegistration.register(BeanDefinition(rootQualifier, QtApi::class, null, qtApiDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(qtApiFactory)
                }
                // Entries that get no interface bind go through applyOptions with null options.
                // JalteRelUseCaseImpl further down is the one entry in this branch that gets both
                // steps.
                KoinBinder.applyOptions(KoinDefinitionRef(module, qtApiFactory), null)
                val qtMasterRepoDefinition = AppModule.OrderFlowFactory()
                val qtMasterRepoFactory = SingleRegistration.register(BeanDefinition(rootQualifier, QtMasterRepoImpl::class, null, qtMasterRepoDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(qtMasterRepoFactory)
                }
                Binds.bind(DefinitionRefs.create(module, qtMasterRepoFactory, null), QtMasterRepo::class)
                val coinMapperDefinition = AppModule.CartSingleton()
                val coinMapperFactory = SingleRegistration.register(BeanDefinition(rootQualifier, CoinMapper::class, null, coinMapperDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(coinMapperFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, coinMapperFactory), null)
                val feeMapperProviderDefinition = AppModule.CatalogSourceFactory()
                val feeMapperProviderFactory = SingleRegistration.register(BeanDefinition(rootQualifier, FeeMapperProvider::class, null, feeMapperProviderDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(feeMapperProviderFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, feeMapperProviderFactory), null)
                val trendingPairMapperDefinition = AppModule.ThemeSingleton()
                val trendingPairMapperFactory = SingleRegistration.register(BeanDefinition(rootQualifier, TrendingPairMapper::class, null, trendingPairMapperDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(trendingPairMapperFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, trendingPairMapperFactory), null)
                val configDataMapperDefinition = AppModule.PricingSingleton()
                val configDataMapperFactory = SingleRegistration.register(BeanDefinition(rootQualifier, ConfigDataMapper::class, null, configDataMapperDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(configDataMapperFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, configDataMapperFactory), null)
                val feeMappersDefinition = AppModule.PricingRepositoryFactory()
                val feeMappersFactory = SingleRegistration.register(BeanDefinition(rootQualifier, FeeMappers::class, null, feeMappersDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(feeMappersFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, feeMappersFactory), null)
                val feeSlabDataMapperDefinition = AppModule.StorageSingleton()
                val feeSlabDataMapperFactory = SingleRegistration.register(BeanDefinition(rootQualifier, FeeSlabDataMapper::class, null, feeSlabDataMapperDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(feeSlabDataMapperFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, feeSlabDataMapperFactory), null)
                val feeMapperDefinition = AppModule.AnalyticsSingleton()
                val feeMapperFactory = SingleRegistration.register(BeanDefinition(rootQualifier, FeeMapper::class, null, feeMapperDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(feeMapperFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, feeMapperFactory), null)
                val quoteCurrencyMapperDefinition = AppModule.PreferencesSingleton()
                val quoteCurrencyMapperFactory = SingleRegistration.register(BeanDefinition(rootQualifier, QuoteCurrencyMapper::class, null, quoteCurrencyMapperDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(quoteCurrencyMapperFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, quoteCurrencyMapperFactory), null)
                val qtSocketServiceDefinition = AppModule.UserRepositoryFactory()
                val qtSocketServiceFactory = SingleRegistration.register(BeanDefinition(rootQualifier, QtSocketService::class, null, qtSocketServiceDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(qtSocketServiceFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, qtSocketServiceFactory), null)
                val qtLogHolderDefinition = AppModule.UserDataSourceFactory()
                val qtLogHolderFactory = SingleRegistration.register(BeanDefinition(rootQualifier, QtLogHolder::class, null, qtLogHolderDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(qtLogHolderFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, qtLogHolderFactory), null)
                val qtSocketHolderDefinition = AppModule.UserLocalSourceFactory()
                val qtSocketHolderFactory = SingleRegistration.register(BeanDefinition(rootQualifier, QtSocketHolder::class, null, qtSocketHolderDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(qtSocketHolderFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, qtSocketHolderFactory), null)
                val jalteRelUseCaseDefinition = AppModule.ReportFlowFactory()
                // Factory kind means a new JalteRelUseCaseImpl is made on every lookup. That is
                // why, unlike the singletons around it, it is never queued for creation at start.
                val factoryKind = KoinKind.Factory
                val jalteRelUseCaseFactory = FactoryRegistration.register(BeanDefinition(rootQualifier, JalteRelUseCaseImpl::class, null, jalteRelUseCaseDefinition, factoryKind, noSecondaryTypes), module)
                val jalteRelUseCaseRef = KoinDefinitionRef(module, jalteRelUseCaseFactory)
                KoinBinder.applyOptions(jalteRelUseCaseRef, null)
                // The same definition reference first receives options and then a TradingGateway
                // binding, so the use case can be resolved through that interface.
                Binds.bind(jalteRelUseCaseRef, TradingGateway::class)
                val feeCalculatorDefinition = AppModule.PriceCalculatorFactory()
                val feeCalculatorFactory = SingleRegistration.register(BeanDefinition(rootQualifier, FeeCalculator::class, null, feeCalculatorDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(feeCalculatorFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, feeCalculatorFactory), null)
                val feeTiersDefinition = AppModule.PriceFormatterFactory()
                val feeTiersFactory = SingleRegistration.register(BeanDefinition(rootQualifier, FeeTiers::class, null, feeTiersDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(feeTiersFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, feeTiersFactory), null)
                Unit
            }
            8 -> {
                // Registers the referral beans as root-scope singletons. Their definitions come
                // from ChartRepositoryFactory and ChartViewModelFactory, with the names used as
                // they stand.
                val module = p1 as DiModule
                val referralApiDefinition = ChartRepositoryFactory()
                val rootQualifier = RootScopeRegistry.rootScopeQualifier
                val singleton = KoinKind.Singleton
                val noSecondaryTypes = emptyList<KClass<*>>()
                val referralApiFactory = SingleRegistration.register(BeanDefinition(rootQualifier, ReferralApi::class, null, referralApiDefinition, singleton, noSecondaryTypes), module)
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(referralApiFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, referralApiFactory), null)
                val referralRepoDefinition = ChartViewModelFactory()
                val referralRepoFactory = SingleRegistration.register(BeanDefinition(rootQualifier, ReferralRepoImpl::class, null, referralRepoDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(referralRepoFactory)
                }
                // Only the repository is bound to an interface, ReferralRepository. ReferralApi is
                // resolved by its own class after applyOptions.
                Binds.bind(DefinitionRefs.create(module, referralRepoFactory, null), ReferralRepository::class)
                Unit
            }
            9 -> {
                val module = p1 as DiModule
                // DefinitionLambda with id 0 supplies the StatementMapper instance. The cast to
                // Definition<StatementMapper> is unchecked because of generic erasure, so a type
                // mismatch would appear only when Koin creates the bean.
                val statementMapperDefinition = DefinitionLambda(0) as org.koin.core.definition.Definition<StatementMapper>
                val rootQualifier = RootScopeRegistry.rootScopeQualifier
                val singleton = KoinKind.Singleton
                val noSecondaryTypes = emptyList<KClass<*>>()
                val statementMapperFactory = SingleRegistration.register(BeanDefinition(rootQualifier, StatementMapper::class, null, statementMapperDefinition, singleton, noSecondaryTypes), module)
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(statementMapperFactory)
                }
                // After registration and start-up queueing, StatementMapper gets neither a bind
                // nor an applyOptions call, unlike the two beans that follow.
                val statementApiDefinition = StatementModule.ServiceDefinition()
                val statementApiFactory = SingleRegistration.register(BeanDefinition(rootQualifier, StatementApiImpl::class, null, statementApiDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(statementApiFactory)
                }
                // StatementApiImpl and StatementRepoImpl are each exposed through an interface, so
                // dependents resolve StatementApi and StatementRepository instead.
                Binds.bind(DefinitionRefs.create(module, statementApiFactory, null), StatementApi::class)
                val statementRepoDefinition = StatementModule.PairDefinition()
                val statementRepoFactory = SingleRegistration.register(BeanDefinition(rootQualifier, StatementRepoImpl::class, null, statementRepoDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(statementRepoFactory)
                }
                Binds.bind(DefinitionRefs.create(module, statementRepoFactory, null), StatementRepository::class)
                Unit
            }
            10 -> {
                // Registers eleven KYC root-scope singletons. Mappers, APIs, the auto-approve use
                // case, the context and the status fetcher are resolved by their own class after
                // applyOptions. KycRepoImpl, UserRepoImpl and KycInfoTellerImpl are bound to
                // KycRepo, UserRepo and KycInfoTeller.
                val module = p1 as DiModule
                val errorMapperDefinition = KycModule.ErrorMapperDefinition()
                val rootQualifier = RootScopeRegistry.rootScopeQualifier
                val singleton = KoinKind.Singleton
                val noSecondaryTypes = emptyList<KClass<*>>()
                // ErrorMapper is the import alias for converters.KycStatusMapper, so the bean is
                // keyed under that class.
                val errorMapperFactory = SingleRegistration.register(BeanDefinition(rootQualifier, ErrorMapper::class, null, errorMapperDefinition, singleton, noSecondaryTypes), module)
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(errorMapperFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, errorMapperFactory), null)
                val paymentMapperDefinition = KycModule.PaymentMapperDefinition()
                val paymentMapperFactory = SingleRegistration.register(BeanDefinition(rootQualifier, PaymentMapper::class, null, paymentMapperDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(paymentMapperFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, paymentMapperFactory), null)
                val responseMapperDefinition = KycModule.ResponseMapperDefinition()
                val responseMapperFactory = SingleRegistration.register(BeanDefinition(rootQualifier, ResponseMapper::class, null, responseMapperDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(responseMapperFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, responseMapperFactory), null)
                val kycApiDefinition = KycModule.KycApiDefinition()
                val kycApiFactory = SingleRegistration.register(BeanDefinition(rootQualifier, KycApi::class, null, kycApiDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(kycApiFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, kycApiFactory), null)
                val userApiDefinition = KycModule.UserApiDefinition()
                val userApiFactory = SingleRegistration.register(BeanDefinition(rootQualifier, UserApi::class, null, userApiDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(userApiFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, userApiFactory), null)
                val kycRepoDefinition = KycModule.KycRepoDefinition()
                val kycRepoFactory = SingleRegistration.register(BeanDefinition(rootQualifier, KycRepoImpl::class, null, kycRepoDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(kycRepoFactory)
                }
                Binds.bind(DefinitionRefs.create(module, kycRepoFactory, null), KycRepo::class)
                val userRepoDefinition = KycModule.UserRepoDefinition()
                val userRepoFactory = SingleRegistration.register(BeanDefinition(rootQualifier, UserRepoImpl::class, null, userRepoDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(userRepoFactory)
                }
                Binds.bind(DefinitionRefs.create(module, userRepoFactory, null), UserRepo::class)
                val autoApproveDefinition = KycModule.AutoApproveDefinition()
                val autoApproveFactory = SingleRegistration.register(BeanDefinition(rootQualifier, KycAutoApproveUseCase::class, null, autoApproveDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(autoApproveFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, autoApproveFactory), null)
                val kycContextDefinition = KycModule.KycContextDefinition()
                val kycContextFactory = SingleRegistration.register(BeanDefinition(rootQualifier, KycContext::class, null, kycContextDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(kycContextFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, kycContextFactory), null)
                val statusFetcherDefinition = KycModule.StatusFetcherDefinition()
                val statusFetcherFactory = SingleRegistration.register(BeanDefinition(rootQualifier, KycStatusFetcher::class, null, statusFetcherDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(statusFetcherFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, statusFetcherFactory), null)
                val infoTellerDefinition = KycModule.InfoTellerDefinition()
                val infoTellerFactory = SingleRegistration.register(BeanDefinition(rootQualifier, KycInfoTellerImpl::class, null, infoTellerDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(infoTellerFactory)
                }
                Binds.bind(DefinitionRefs.create(module, infoTellerFactory, null), KycInfoTeller::class)
                Unit
            }
            11 -> {
                // Registers five configuration singletons. Only ConfigurationProviderImpl is bound
                // to an interface, ConfigurationProvider; the other four are resolved by their own
                // class.
                val module = p1 as DiModule
                val configMapperDefinition = ConfigurationModule.ConfigMapperDefinition()
                val rootQualifier = RootScopeRegistry.rootScopeQualifier
                val singleton = KoinKind.Singleton
                val noSecondaryTypes = emptyList<KClass<*>>()
                // ConfigMapper and FeatureMapper are import aliases, so the classes actually
                // registered are the two mapper types from app.feature.mapping that those aliases
                // rename.
                val configMapperFactory = SingleRegistration.register(BeanDefinition(rootQualifier, ConfigMapper::class, null, configMapperDefinition, singleton, noSecondaryTypes), module)
                val createdAtStart = module._createdAtStart
                if (createdAtStart) {
                    module.prepareForCreationAtStart(configMapperFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, configMapperFactory), null)
                val featureMapperDefinition = ConfigurationModule.FeatureMapperDefinition()
                val featureMapperFactory = SingleRegistration.register(BeanDefinition(rootQualifier, FeatureMapper::class, null, featureMapperDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(featureMapperFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, featureMapperFactory), null)
                val configurationApiDefinition = ConfigurationModule.ConfigurationApiDefinition()
                val configurationApiFactory = SingleRegistration.register(BeanDefinition(rootQualifier, ConfigurationApi::class, null, configurationApiDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(configurationApiFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, configurationApiFactory), null)
                val featureConfigMappersDefinition = ConfigurationModule.FeatureConfigMappersDefinition()
                val featureConfigMappersFactory = SingleRegistration.register(BeanDefinition(rootQualifier, FeatureConfigMappers::class, null, featureConfigMappersDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(featureConfigMappersFactory)
                }
                KoinBinder.applyOptions(KoinDefinitionRef(module, featureConfigMappersFactory), null)
                val configurationProviderDefinition = ConfigurationModule.ConfigurationProviderDefinition()
                val configurationProviderFactory = SingleRegistration.register(BeanDefinition(rootQualifier, ConfigurationProviderImpl::class, null, configurationProviderDefinition, singleton, noSecondaryTypes), module)
                if (createdAtStart) {
                    module.prepareForCreationAtStart(configurationProviderFactory)
                }
                Binds.bind(DefinitionRefs.create(module, configurationProviderFactory, null), ConfigurationProvider::class)
                Unit
            }
            12 -> {
                // The Float type argument is not checked at run time; the offsets added below are
                // Float values.
                val config = p1 as KeyframesSpec.KeyframesSpecConfig<Float>
                // With an 800 ms duration, durationMillis / 10 is 80, so step n is placed at 80
                // times n milliseconds, using integer arithmetic.
                config.durationMillis = 800
                val easing = ProgressDefaults.easing
                // 16 keyframes cycling through +4, -4 and 0 offsets
                for (step in 1 until 17) {
                    val phase = step % 3
                    // step % 3 picks the offset: remainder 1 gives -4, remainder 2 gives 0, and
                    // remainder 0 gives +4. Trace: step 1 puts -4 at 80 ms, step 2 puts 0 at 160
                    // ms, and step 3 puts +4 at 240 ms.
                    val offset: Float = if (phase != 0) (if (phase != 1) 0.0f else -4.0f) else 4.0f
                    // run exposes the config's infix functions: at adds a keyframe, and with
                    // attaches the shared ProgressDefaults easing to it.
                    config.run { offset at (durationMillis / 10 * step) with easing }
                }
                Unit
            }
            // Setting inclusive to true makes popUpTo remove the target destination itself, as
            // well as the entries above it.
            13 -> {
                (p1 as PopUpToBuilder).inclusive = true
                Unit
            }
            // Declares the navigation argument type as String. Branches 21 and 24 do the same for
            // Int and Boolean.
            14 -> {
                (p1 as NavArgumentBuilder).type = NavType.StringType
                Unit
            }
            // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3. Branch 25
            // computes the same result.
            15 -> (p1 as Int) / 2
            // Negation wraps on overflow, so Int.MIN_VALUE maps to itself.
            16 -> -(p1 as Int)
            17 -> {
                val options = p1 as NavOptionsBuilder
                // launchSingleTop avoids a second copy when the destination is already on top.
                // popUpTo clears the back stack to the KYC home route, and the nested builder from
                // branch 13 makes that removal include the home entry itself.
                options.launchSingleTop = true
                options.popUpTo(app.kyc.navigation.KycRoute.Home.route) { SwitchLambda(13).invoke(this) }
                Unit
            }
            // Sets the deep link's URI pattern to the literal string, which incoming deep-link
            // URIs are matched against.
            18 -> {
                (p1 as androidx.navigation.NavDeepLinkDslBuilder).uriPattern = "wallet"
                Unit
            }
            19 -> {
                // Registers the KYC screen view models with Factory kind, so each lookup builds a
                // new instance. Factories are not queued for eager creation, so this branch never
                // reads createdAtStart. All five entries get applyOptions with null and no
                // interface binding.
                val module = p1 as DiModule
                val kycViewModelDefinition = KycViewModelsModule.KycViewModelDefinition()
                val rootQualifier = RootScopeRegistry.rootScopeQualifier
                val factoryKind = KoinKind.Factory
                val noSecondaryTypes = emptyList<KClass<*>>()
                val kycViewModelFactory = FactoryRegistration.register(BeanDefinition(rootQualifier, KycViewModel::class, null, kycViewModelDefinition, factoryKind, noSecondaryTypes), module)
                KoinBinder.applyOptions(KoinDefinitionRef(module, kycViewModelFactory), null)
                val kycDetailViewModelDefinition = KycViewModelsModule.KycDetailViewModelDefinition()
                val kycDetailViewModelFactory = FactoryRegistration.register(BeanDefinition(rootQualifier, KycDetailViewModel::class, null, kycDetailViewModelDefinition, factoryKind, noSecondaryTypes), module)
                KoinBinder.applyOptions(KoinDefinitionRef(module, kycDetailViewModelFactory), null)
                val verificationViewModelDefinition = KycViewModelsModule.VerificationViewModelDefinition()
                val verificationViewModelFactory = FactoryRegistration.register(BeanDefinition(rootQualifier, VerificationViewModel::class, null, verificationViewModelDefinition, factoryKind, noSecondaryTypes), module)
                KoinBinder.applyOptions(KoinDefinitionRef(module, verificationViewModelFactory), null)
                val docDetailViewModelDefinition = KycViewModelsModule.DocDetailViewModelDefinition()
                val docDetailViewModelFactory = FactoryRegistration.register(BeanDefinition(rootQualifier, DocDetailViewModel::class, null, docDetailViewModelDefinition, factoryKind, noSecondaryTypes), module)
                KoinBinder.applyOptions(KoinDefinitionRef(module, docDetailViewModelFactory), null)
                val declarationViewModelDefinition = KycViewModelsModule.DeclarationViewModelDefinition()
                val declarationViewModelFactory = FactoryRegistration.register(BeanDefinition(rootQualifier, DeclarationViewModel::class, null, declarationViewModelDefinition, factoryKind, noSecondaryTypes), module)
                KoinBinder.applyOptions(KoinDefinitionRef(module, declarationViewModelFactory), null)
                Unit
            }
            // Behaves the same as branch 13: the popUpTo target is removed along with the entries
            // above it.
            20 -> {
                (p1 as PopUpToBuilder).inclusive = true
                Unit
            }
            21 -> {
                (p1 as NavArgumentBuilder).type = NavType.IntType
                Unit
            }
            22 -> {
                // Marks a state holder as succeeded. Loading and error are cleared and success is
                // set, so afterwards success is the only flag left true.
                val state = p1 as ApiSuccess
                state.isLoading = false
                state.isError = false
                state.isSuccess = true
                Unit
            }
            // Returns the same Int unchanged, and throws ClassCastException if p1 is not an Int.
            23 -> p1 as Int
            24 -> {
                (p1 as NavArgumentBuilder).type = NavType.BoolType
                Unit
            }
            25 -> (p1 as Int) / 2
            26 -> {
                // The argument is only type-checked: a non-String throws ClassCastException, and
                // otherwise nothing happens and Unit is returned. Branches 27 and 28 do the same
                // for Int and TextFieldValue.
                p1 as String
                Unit
            }
            27 -> {
                p1 as Int
                Unit
            }
            28 -> {
                p1 as TextFieldValue
                Unit
            }
            else -> {
                // Ids outside 0..28 land here; the callback only checks that p1 is a TextFieldValue
                // and returns Unit.
                p1 as TextFieldValue
                Unit
            }
        }
    }
}
